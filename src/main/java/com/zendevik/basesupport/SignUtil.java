/*
 * Builds request signatures. A parameter map is flattened into a key-sorted key=value&... string,
 * the secret key is appended, and the text is hashed with a named MessageDigest algorithm and
 * written out as lowercase hex. The map overload runs transe, which calls getWithKeyValue for each
 * entry, and then hands the text to the string overload. The other methods build fixed-format
 * strings from user fields and pass them to ScoreMD5.md5 instead. No state is shared between
 * calls.
 */
package com.zendevik.basesupport;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * 请求签名工具类
 */
public class SignUtil {


    /**
     * 将输入的字符串与 secretKey 拼接后，按 algorithm 指定的摘要算法计算签名。
     * @param input         输入的字符串
     * @param secretKey     密钥
     * @param algorithm     摘要算法名
     * @return              返回十六进制的签名字符串
     * @throws IOException  算法不可用时抛出
     */
    public static String getSignature(String input, String secretKey, String algorithm) throws IOException {
        byte[] data;
        // The secret goes after the payload, so "a=1" with secret "k" hashes "a=1k".
        input = input + secretKey;

        try {
            // An unknown algorithm name raises NoSuchAlgorithmException, which is rethrown below
            // as an IOException that keeps only the message.
            MessageDigest md5 = MessageDigest.getInstance(algorithm);
            data = md5.digest(input.toString().getBytes("UTF-8"));
        } catch (GeneralSecurityException e) {
            throw new IOException(e.getMessage());
        }

        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < data.length; ++i) {
            // Masking with 0xFF maps the signed byte to 0..255, so -1 becomes 255, giving "ff". A
            // one-digit result such as 0x0a ("a") gets a leading zero, so each byte gives two
            // characters.
            String hex = Integer.toHexString(data[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex);
        }
        return sign.toString();
    }


    public static String getSignature(Map<String, Object> object, String secretKey, String algorithm) throws IOException {
        String str = transe(object);

        return getSignature(str, secretKey, algorithm);
    }

    /**
     * The TreeMap sorts by key, so the result does not depend on the input map's order: {b=2,
     * a=[y,x]} gives "a=x&a=y&b=2". A null key makes the TreeMap copy throw NullPointerException,
     * and an empty map gives an empty string.
     */
    public static String transe(Map<String, Object> object)
    {
        TreeMap<String, Object> treeMapSmallCor = new TreeMap<String, Object>(object);
        String separator = "&";

        StringBuilder keyVlues = new StringBuilder();
        for (String key : treeMapSmallCor.keySet())
        {
            Object value = treeMapSmallCor.get(key);

            String str = getWithKeyValue(key, value, separator);
            keyVlues.append(str);

            keyVlues.append(separator);
        }
        if (keyVlues.length() != 0)
        {
            // Drops the separator that was appended after the last entry.
            keyVlues.setLength(keyVlues.length() - separator.length());
        }

        return keyVlues.toString();
    }


    private static String getWithKeyValue(String key, Object value, String separator)
    {
        // Array elements are ordered and de-duplicated by their toString text, so ["b","a","b"]
        // under key tag gives "tag=a&tag=b".
        TreeSet<Object> ts = new TreeSet<Object>(new Comparator<Object>()
        {

            @Override
            public int compare(Object arg0, Object arg1)
            {
                String str1 = arg0.toString();
                String str2 = arg1.toString();

                return str1.compareTo(str2);
            }
        });
        boolean bArray = false;

        if (value instanceof List)
        {
            bArray = true;
            List<?> lValue = (List<?>)value;
            ts.addAll(lValue);
        }
        if (value instanceof Object[])
        {
            bArray = true;
            Object[] olValue = (Object[])value;
            for (Object object : olValue)
            {
                ts.add(object);
            }
        }

        if (bArray == false)
        {
            // Scalar values must be non-null, because toString is called on them.
            String result = key + "=" + value.toString();
            return result;
        }
        else
        {
            // An empty list or array leaves this empty, so transe writes only the separator for
            // that key: {a=[], b=1} gives "&b=1".
            StringBuilder keyVlues = new StringBuilder();
            for (Object object : ts)
            {
                keyVlues.append(key + "=" + object.toString());
                keyVlues.append(separator);
            }

            if (keyVlues.length() != 0)
            {
                keyVlues.setLength(keyVlues.length() - separator.length());
            }
            String result = keyVlues.toString();
            return result;
        }
    }


    public static  String getSignStr(long uid,String strNickName)
    {
        // A null nickname is written as empty text, and the result of ScoreMD5.md5 is returned
        // unchanged.
        String strSign = "YiYunuid="+uid+"nickname="+(strNickName == null ? ""  : strNickName);
        String strMD5Sign = ScoreMD5.md5(strSign);
        return strMD5Sign;
    }


    public static  String getSignStr_phone(long uid,String strNickName,String phone)
    {
        String strSign = "gouchaouid="+uid+"nickname="+(strNickName == null ? ""  : strNickName)+"phone="+phone;
        String strMD5Sign = ScoreMD5.md5(strSign);
        return strMD5Sign;
    }

    public static String isSignOKEx(long uid,String strNickName,String key,String strValue)
    {
        // Unlike getSignStr, this concatenates a null nickname or value as the text null.
        String strSign = "gouchaouid="+uid+"nickname="+strNickName+key+"="+strValue;
        String strMD5Sign = ScoreMD5.md5(strSign);
        return strMD5Sign;
    }

    public static String isSignWithdraw(long uid,long bid,float fMoney,float fYanBean,String strNickName)
    {
        // The "#0.00" pattern always prints two decimals, so 12.5f becomes "12.50" and 0f becomes
        // "0.00". It uses the default locale's symbols.
        DecimalFormat fnum = new DecimalFormat("#0.00");
        String strMoney = fnum.format(fMoney);
        String strBeans = fnum.format(fYanBean);

        String strSign = "uid="+uid+"bid"+bid+"money"+strMoney+"yanBean"+strBeans+"nickname="+strNickName;
        String strMD5Sign = ScoreMD5.md5(strSign);
        return strMD5Sign;
    }


    public static String isSignChong(long uid,int nType,float fMoney,float fYanBean,String strNickName)
    {
        DecimalFormat fnum = new DecimalFormat("#0.00");
        String strMoney = fnum.format(fMoney);
        String strBeans = fnum.format(fYanBean);

        String strSign = "uid="+uid+"ntype"+nType+"money"+strMoney+"yanBans"+strBeans+"nickname="+strNickName;
        String strMD5Sign = ScoreMD5.md5(strSign);
        return strMD5Sign;
    }

}
