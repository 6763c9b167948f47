/*
 * Stand-in for Firestore's CredentialsProvider (Firestore is not served) under the name
 * app.auth.AuthComponent extends: the base of the token providers; AuthComponent calls none of its
 * members.
 */
package app.audio

abstract class AudioUtils
