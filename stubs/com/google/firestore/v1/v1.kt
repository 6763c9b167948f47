/*
 * Stand-in for Firestore's wire Value (com.google.firestore.v1; Firebase is not served): the plain
 * value message protos.ProtoValue, which booleanValue and of read and make.
 */
package com.google.firestore.v1

typealias Value = protos.ProtoValue
