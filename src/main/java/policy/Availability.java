/*
 * Four availability levels, from ALWAYS through UNKNOWN and MAYBE to NEVER.
 */
package policy;

public enum Availability {
  ALWAYS,
  UNKNOWN,
  MAYBE,
  NEVER
}
