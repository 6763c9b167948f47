/*
 * Stand-in for protobuf's Parser under its shrunk name w0_2 (protobuf-javalite is served, not under
 * this name): the real Parser of b0_2 messages.
 */
package com.google.protobuf;

public interface w0_2 extends Parser<b0_2> {}
