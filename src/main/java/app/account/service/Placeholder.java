/*
 * Declares an empty final class with no members or behavior.
 */
package app.account.service;

public final class Placeholder {}
