/*
 * Stand-in for the owner producer lambda of viewModels() under the name MultiHolder (kind 3) uses:
 * owner.m() is the ViewModelStore, i() the factory, j() the creation extras. Plain.
 */
package screens

interface ViewModelOwnerParts {
    fun m(): Any?
    fun i(): Any?
    fun j(): Any?
}

class OwnerProducer(@JvmField val owner: ViewModelOwnerParts)
