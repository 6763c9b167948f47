/*
 * Stand-in for n5.b_2, DataStore's UpdatingDataContextElement under a shrunk name (internal to the
 * served datastore-core), as MultiStepContinuation kind 1's constructor names it: plain.
 */
package n5

class b_2
