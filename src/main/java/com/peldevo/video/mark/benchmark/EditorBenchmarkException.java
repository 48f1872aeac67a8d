/*
 * Declares a checked exception with no members beyond what Exception provides.
 */
package com.peldevo.video.mark.benchmark;

public class EditorBenchmarkException extends Exception {

}
