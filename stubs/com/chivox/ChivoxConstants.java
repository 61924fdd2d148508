/*
 * Stand-in for the Chivox SDK's ChivoxConstants: the user id the evaluation requests are made for.
 */
package com.chivox;

public class ChivoxConstants {
    public static String userId;
}
