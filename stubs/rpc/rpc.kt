/*
 * Stand-ins for gRPC's Status and StatusException under the names app.sort.MiscUtils uses (gRPC is
 * not in the build): a status has a code (its number in value) and a description; the exception's
 * message is "CODE: description", as gRPC writes it.
 */
package rpc

class RpcCode(@JvmField val value: Int, @JvmField val name: String)

class RpcStatus(@JvmField val code: RpcCode, @JvmField val description: String?)

class RpcStatusException(@JvmField val status: RpcStatus) :
    Exception(if (status.description == null) status.code.name else status.code.name + ": " + status.description)
