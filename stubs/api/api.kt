/*
 * Stand-in for Play services' API client settings under the name Dispatcher's kind 7 stores; the
 * Play services API client is not served. Plain.
 */
package api

class ServiceConfig
