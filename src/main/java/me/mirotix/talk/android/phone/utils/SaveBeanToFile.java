package me.mirotix.talk.android.phone.utils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps a bean in a file as JSON (the signed-in user in user.data).
 */
public class SaveBeanToFile {

    /** Writes the bean, creating the folder; false if it could not be written. */
    public static boolean beanToFile(Object bean, File file) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(JSON.toJSONString(bean).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The bean stored in the file, or null if there is none or it cannot be read. */
    public static <T> T readFileToBean(Class<T> type, File file) {
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return JSON.parseObject(new String(bytes, 0, read, StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            return null;
        }
    }
}
