/*
 * Stand-in for the DSY evaluation SDK's score precision: EVA_RANK_THOUSAND gives scores to three
 * decimals.
 */
package com.caltalin;

public enum ScoreRankEnum {
    EVA_RANK_THOUSAND
}
