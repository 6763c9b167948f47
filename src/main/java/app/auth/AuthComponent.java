/*
 * Final class that adds no members of its own to the AudioUtils base it extends.
 */
package app.auth;

import app.audio.AudioUtils;

public final class AuthComponent extends AudioUtils {}
