/*
 * Static helpers that turn objects and maps into JSON text with fastjson and parse JSON back into
 * a Map. Both writers share one SerializeConfig, built once in the static block, which formats
 * Date values as year-month-day hour:minute:second, and both pass the same feature list.
 */
package com.tt.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimpleDateFormatSerializer;

import java.util.Date;
import java.util.Map;

/**
 * Json的工具类
 *
 */
public class SshhjrJSONUtil {
    private static SerializeConfig config;

    static {
        config = new SerializeConfig();
        config.put(Date.class, new SimpleDateFormatSerializer("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 对象转换成JSON
     */
    public static String object2Json(Object object) {
        // WriteMapNullValue keeps null-valued keys in the output, and SortField orders fields by
        // name.
        String text = JSON.toJSONString(object, config,
                SerializerFeature.WriteDateUseDateFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.NotWriteDefaultValue,
                SerializerFeature.SortField,
                SerializerFeature.WriteNonStringKeyAsString);
        return text;
    }


    /**
     * Map类型转换成JSON
     */
    public static String map2Json(Map<String, ? extends Object> map) {
        String text = JSON.toJSONString(map, config,
                SerializerFeature.WriteDateUseDateFormat,
                SerializerFeature.WriteMapNullValue,
                SerializerFeature.NotWriteDefaultValue,
                SerializerFeature.SortField,
                SerializerFeature.WriteNonStringKeyAsString);
        return text;
    }

    /**
     * JSON转换成Map对象
     */
    public static Map json2Map(String json) {
        // UseBigDecimal makes decimal numbers come back as BigDecimal rather than double.
        Map map = JSON.parseObject(json, Map.class, Feature.UseBigDecimal);
        return map;
    }
}
