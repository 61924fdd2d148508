/*
 * Stand-in for the DSY evaluation SDK's question kinds (a parameter type of
 * com.bean.EvaRequestParamBean).
 */
package com.caltalin;

public enum EvaluateTypeEnum {
    EVA_TYPE_CHOICE,
    EVA_TYPE_OPEN,
    EVA_TYPE_PARA,
    EVA_TYPE_SENT,
    EVA_TYPE_WORD
}
