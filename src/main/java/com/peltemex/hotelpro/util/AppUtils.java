/*
 * Static helpers for dp-to-pixel conversion, building and reformatting dates, truncating numbers,
 * wiring autocomplete and clear-button behaviour onto input views, and checking card numbers,
 * e-mail addresses and mobile numbers. The helpers share no state, and each call builds its own
 * SimpleDateFormat or regex. The date helpers and toIntString catch and log their own exceptions,
 * then return a fallback: null, an empty string or the input.
 */
package com.peltemex.hotelpro.util;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;

import com.peltemex.hotelpro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    private final static String TAG = AppUtils.class.getSimpleName();

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 1.5 is 4.5 +
     * 0.5 = 5.0, giving 5.
     */
    public static int dpToPx(Context context, float dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;

        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }
    
    /**
     * Adds the given number of days to now, where a negative count goes back and months and years
     * roll over. The result is formatted as yyyy-MM-dd in the default time zone, or null if that
     * throws.
     */
    public static String dateAfterDays(int day) {
        String str = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, day);
            str = sdf.format(c.getTime());
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return str;
    }

    /**
     * Truncates toward zero through a double, e.g. "12.9" gives "12" and "-3.7" gives "-3"; values
     * beyond int range clamp to Integer.MAX_VALUE or MIN_VALUE. Unparsable input, null included,
     * comes back unchanged.
     */
    public static String toIntString(String str) {
        String intStr = str;
        try {
            intStr = String.valueOf((int)Double.parseDouble(str));
        } catch (Exception e) {
            Log.e(TAG, "NumberFormatException: "+str);
        }
        return intStr;
    }
    
    /**
     * Parses with srcFormat and reprints with destFormat, e.g. yyyy-MM-dd to MM/dd; a parse error
     * or bad pattern returns srcDate as it is.
     */
    public static String reformatDate(String srcDate, String srcFormat, String destFormat) {
        String date = srcDate;
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat(srcFormat);
            Date date1 = sdf1.parse(srcDate);

            SimpleDateFormat sdf2 = new SimpleDateFormat(destFormat);
            date = sdf2.format(date1);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return date;
    }
    
    /**
     * A pattern that SimpleDateFormat rejects is logged and replaced by yyyy-MM-dd.
     */
    public static String formatDate(Date date, String formatStr) {
        String res = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            res = sdf.format(date);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            // fallback
            res = new SimpleDateFormat("yyyy-MM-dd").format(date);
        }
        return res;
    }
    
    /**
     * Each title is wrapped in a one-entry map under key "item" so SimpleAdapter binds it into
     * R.id.autoCompleteTextView of each dropdown row, in the set's iteration order.
     */
    public static void setupAutoComplete(Context context, AutoCompleteTextView auto, Set<String> titles) {
        // 填入自动补全数据
        auto.setThreshold(1);//输入一个字符就会触发提示
        List<Map<String, Object>> values = new ArrayList<>();
        for (String title : titles) {
            Map<String, Object> value = new HashMap<>();
            value.put("item", title);
            values.add(value);
        }
        SimpleAdapter autoAdapter = new SimpleAdapter(context,
                values, R.layout.auto_complete_text,
                new String[]{"item"}, new int[]{R.id.autoCompleteTextView});
        auto.setAdapter(autoAdapter);
        
        // The position is in the filtered list that the dropdown shows, so the title is read from it.
        auto.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            String input = (((Map<?, ?>) parent.getItemAtPosition(position)).get("item").toString());
            auto.setText(input);
        });
    }
    
    /**
     * Focus alone drives visibility here: the button shows while the field is focused and turns
     * INVISIBLE, still taking layout space, otherwise. ClearButtonTextWatcher receives both views
     * as well.
     */
    public static void bindClearButton(EditText editText, ImageButton clearButton) {
        clearButton.setOnClickListener(new ClearTextClickListener(editText));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                clearButton.setVisibility(View.VISIBLE);
            } else {
                clearButton.setVisibility(View.INVISIBLE);
            }
        });
        editText.addTextChangedListener(new ClearButtonTextWatcher(editText, clearButton));
    }

    /**
     * Ignores non-digits, then doubles every second digit from the rightmost, replacing a product
     * of 10 to 18 by its digit sum (x % 10 + 1), and accepts when the total is a multiple of 10.
     * E.g. "79927398713" sums to 70 and passes. Input with no digits sums to 0 and is accepted.
     */
    public static boolean isLuhnValid(String s) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }

        s = sb.toString();
        int sum = 0;
        boolean alternate = false;

        for (int i = s.length() - 1; i >= 0; i--) {
            String digit = s.substring(i, i + 1);
            int tmpInt = Integer.parseInt(digit);
            if (alternate) {
                tmpInt *= 2;
                if (tmpInt > 9) {
                    tmpInt = (tmpInt % 10) + 1;
                }
            }
            sum += tmpInt;
            alternate = !alternate;
        }

        if ((sum % 10 == 0))
            return true;
        else
            return false;
    }
    
    public static boolean isEmailValid(String email) {
        Pattern pattern = Pattern
                .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher matcher = pattern.matcher(email);
        // The whole text must be the address.
        return matcher.matches();
    }


    /**
     * The whole string must match: a three-character prefix from the listed classes, then exactly
     * eight digits.
     */
    public static boolean isMobileValid(String mobileNumber) {
        String telRegex = "^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        return mobileNumber.matches(telRegex);
    }
    
    /**
     * Returns "" for a null or blank pattern, or for one that SimpleDateFormat rejects.
     */
    public static String currentTimeFormatted(String dateFormat) {
        String res = "";
        try {
            if (dateFormat != null && !dateFormat.trim().equals("")) {
                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
                res = sdf.format(System.currentTimeMillis());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        return res;
    }
}
