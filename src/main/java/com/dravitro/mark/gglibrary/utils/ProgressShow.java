/*
 * Defines a class whose body declares no members.
 */
package com.dravitro.mark.gglibrary.utils;

public class ProgressShow {
}
