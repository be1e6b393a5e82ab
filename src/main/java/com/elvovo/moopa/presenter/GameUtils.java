/*
 * Declares an empty final class with no members.
 */
package com.elvovo.moopa.presenter;

public final class GameUtils {
}
