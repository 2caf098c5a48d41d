/*
 * Converts word frequencies to and from a logarithmic scale. logTransform maps a frequency f to
 * ln(f/1000 + 1), and exponentialScaled reverses this as 1000·(e^x − 1), rounding any result above
 * 100 to the nearest hundred. getLogCocaTotal applies the same transform to a total read from
 * cached upgrade info, using 60000 when that info or its total is missing or not positive.
 */
package com.zenritec.recite.utils;

import java.util.Locale;

import app.update.UpgradeManager;

import app.update2.VersionHolder;

public class FrequencyUtils {
    public static final double SCALE_FACTOR = 1000.0; // 可以调整这个值来改变函数的增长速率
    public static final double DEFAULT_TOTAL = 60000.0;

    public static int exponentialScaled(double x) {
        double result = Math.pow(Math.E, x) - 1;
        // Example: x = 1 gives e − 1 ≈ 1.71828, which scales to 1718.28, rounds to 1718, and then
        // becomes 1700 through roundToHundreds.
        long value = Math.round(result * SCALE_FACTOR);
        if(value > 100){
            value = roundToHundreds(value);
        }
        return (int) value;
    }

    public static double getLogCocaTotal(){
        VersionHolder version = UpgradeManager.loadCachedInfo();
        double total = DEFAULT_TOTAL;
        if(version != null && version.mData != null){
            int cocaTotal = version.mData.cocaTotal;
            if(cocaTotal > 0){
                total = cocaTotal;
            }
        }
        // Formatting with Locale.US to five decimals keeps a dot as the decimal separator, so
        // parseDouble can read it back. With the default of 60000 the result is ln(61) ≈ 4.11087.
        String tf = String.format(Locale.US, "%.5f", Math.log(total / SCALE_FACTOR + 1));
        return Double.parseDouble(tf);
    }

    /**
     * 单词频率处理
     * 根据词频做 log 转换
     */
    public static double logTransform(double wordFrequency) {
        double y = Math.log(wordFrequency / SCALE_FACTOR + 1);
        System.out.println(y);
        String tf = String.format(Locale.US, "%.5f", y);
        return Double.parseDouble(tf);
    }

    public static long roundToHundreds(long number) {
        long remainder = number%100;
        if(remainder >= 50){
            return (number/100+1)*100;
        }else{
            return (number/100)*100;
        }
    }

}
