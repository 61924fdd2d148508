package com.chivox;

/**
 * Stand-in for the Chivox SDK's ChivoxConstants: the user id the evaluation requests are made for.
 */
public class ChivoxConstants {
    public static String userId;
}
