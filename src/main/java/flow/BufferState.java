/*
 * Defines six named buffer-state constants, with no fields or behavior.
 */
package flow;

public enum BufferState {
	PASS_THROUGH, 
	FULL,
	SPECIAL,
	UNBOUNDED_IN,
	ERROR,
	NONE
}
