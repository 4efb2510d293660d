/*
 * Declares an empty public class with no fields or methods.
 */
package com.prirotor.yunzanxy.exceptionTranslation;

public class ExceptionTransHelper {
}
