/*
 * Stand-in for gRPC's DNS name resolver under the name DispatchTask's opcode 21 reads (not served
 * under this name): only the host it resolves.
 */
package app.rpc.dns

class HostHolder(@JvmField val host: String)
