/*
 * Renders a date or time sticker as a LinearLayout, picking its child layout by a numeric time
 * type read from a TimeStickerInfoEntity. Types 0 to 9 fill separate day, month, year and weekday
 * views, and optionally time and AM/PM views. Types 1000, 1001 and 1002 put one formatted string
 * (date, date plus time, or time only) into the day view and may style it with font, size,
 * spacing, skew and paint flags. The constructor inflates the layout and fills it from the current
 * clock; setDateTime, refresh and setInfo later redraw from the stored fields. Style and format
 * setters write to both this view's fields and the shared info entity, and getTimeType reads the
 * type from that entity, so info must be set before any rendering.
 */
package com.welmelio.peripage.mvp.ui.weight.sticker;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.TimeStickerInfoEntity;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.ui.activity.businessLabel.BusinessLabelEditActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.welmelio.peripage.mvp.ui.activity.wrong.LabelActivity;

import java.util.Calendar;
import java.util.List;

import app.storage.TtfDao;
import com.jess.arms.integration.AppManager;
import log.Logger;

/**
 * Sticker view showing a date and time.
 */
public class TimeStickerView extends LinearLayout {
    private TextView yearView;
    private TextView monthView;
    private TextView dayView;
    /**
     * Snapshot of the clock taken in initViews; it seeds the date and time fields and the first
     * weekday.
     */
    private Calendar calendar;
    private TextView weekView;
    private TextView weekCnView;
    private LinearLayout rootView;
    private Space leftSpace;
    private Space rightSpace;
    private TextView periodView;
    private TextView timeView;
    /**
     * Plain date and time numbers: month is 1-based and hour starts in 0..23, though initViews
     * lowers the hour field itself for type 1002 with the lowercase hh formats.
     */
    private int day;
    private int month;
    private int year;
    private int hour;
    private int minute;
    private int second;
    /**
     * Weekday names indexed Monday first (0) through Sunday (6), the order getWeekName and
     * getWeekNameCN expect.
     */
    private String[] weekNames;
    private String[] weekNamesCN;
    /**
     * Calendar.DAY_OF_WEEK value, from 1 for Sunday to 7 for Saturday.
     */
    private int week;
    /**
     * Passed to TextView.setTextSize, which reads the single-argument value as scaled pixels.
     */
    private int textSize = 16;
    private boolean textBold;
    /**
     * Horizontal skew handed to Paint.setTextSkewX; the exact value -0.5 also changes
     * trailing-space handling in initViews and applyTextStyle.
     */
    private float textItalic;
    private boolean textUnderline;
    private boolean strikeThruText;
    /**
     * applyTextStyle recognizes only Gravity.CENTER and Gravity.RIGHT; any other value aligns to
     * the start.
     */
    private int textGravity = Gravity.CENTER;
    private String textTypefacePath;
    private String textTypefaceUrl;
    /**
     * Compared as a string with TtfDbEntity ids; "-1", also returned when this is empty, selects
     * the default typeface.
     */
    private String textTypefaceId;
    /**
     * Added to one to form the line-height multiplier, so 0 means single spacing and 0.5 means 1.5
     * times.
     */
    private float textLineSpace;
    /**
     * Letter spacing in ems, handed unchanged to TextView.setLetterSpacing.
     */
    private float textLetterSpace;
    /**
     * 时间格式
     */
    private String dateFormat = "yyyy-MM-dd";
    /**
     * The constructor overwrites this from info; getTimeFormat returns "HH:mm" whenever the stored
     * value is null or empty.
     */
    private String timeFormat = "HH:mm";

    /**
     * Inflates the layout for the type, binds the child views, seeds the fields from the current
     * time and writes the first text. Type 0 and any unlisted value fall to view_sticker_time1,
     * types 1 to 9 map to time2 through time10, and 1000 to 1002 share time0. tvDay, tvYear and
     * tvMonth are used without null checks, so every layout must contain them. The other ids are
     * optional and stay null when absent, because findViewById returns null for a missing id.
     */
    private void initViews(Context context, int type) {
        int layout = R.layout.view_sticker_time1;
        switch (type) {
            default:
                layout = R.layout.view_sticker_time1;
                break;
            case 1:
                layout = R.layout.view_sticker_time2;
                break;
            case 2:
                layout = R.layout.view_sticker_time3;
                break;
            case 3:
                layout = R.layout.view_sticker_time4;
                break;
            case 4:
                layout = R.layout.view_sticker_time5;
                break;
            case 5:
                layout = R.layout.view_sticker_time6;
                break;
            case 6:
                layout = R.layout.view_sticker_time7;
                break;
            case 7:
                layout = R.layout.view_sticker_time8;
                break;
            case 8:
                layout = R.layout.view_sticker_time9;
                break;
            case 9:
                layout = R.layout.view_sticker_time10;
                break;
            case 1000:
            case 1001:
            case 1002:
                layout = R.layout.view_sticker_time0;
                break;
        }
        // Attaching to this LinearLayout makes the inflated views its children, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(layout, this, true);
        dayView = findViewById(R.id.tvDay);
        yearView = findViewById(R.id.tvYear);
        monthView = findViewById(R.id.tvMonth);
        try {
            rootView = findViewById(R.id.rootView);
            leftSpace = findViewById(R.id.leftSpace);
            rightSpace = findViewById(R.id.rightSpace);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            weekView = findViewById(R.id.tvWeek);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            timeView = findViewById(R.id.tvTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            periodView = findViewById(R.id.tvPeriod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            weekCnView = findViewById(R.id.tvWeekCN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding one gives 1 to 12 for display.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // Calendar.HOUR_OF_DAY is the 24-hour field, so hour is in 0..23 here.
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        // Loaded before any formatting, because getWeekName and getWeekNameCN index these arrays.
        weekNames = getContext().getResources().getStringArray(R.array.weeks);
        weekNamesCN = getContext().getResources().getStringArray(R.array.weeksCN);

        // The three text types write one formatted string into dayView. applyTextStyle runs first,
        // and only inside BusinessLabelEditActivity, so the text set below replaces whatever it
        // wrote while keeping its typeface, size and paint flags.
        if (type == 1000 || type == 1002 || type == 1001) {
            if (AppManager.getAppManager().getCurrentActivity() instanceof BusinessLabelEditActivity) {
                applyTextStyle();
            }


            // Zero-pads to two digits: day 7 gives "07" while 17 stays "17"; the month is padded
            // the same way.
            String dayStr;
            if (day < 10) {//小于10 ，拼接一个0
                dayStr = String.format("0%s", day);
            } else {
                dayStr = String.valueOf(day);
            }
            String monthStr;
            if (month < 10) {
                monthStr = String.format("0%s", month);
            } else {
                monthStr = String.format("%s", month);
            }

            // Type 1002 shows only the time. For the lowercase hh formats the hour field itself is
            // moved to 12-hour form before padding, so 15 becomes 3 and then "03".
            if (getTimeType() == 1002) {
                String hourStr;
                if ("hh:mm:ss".equals(getTimeFormat()) || "hh:mm".equals(getTimeFormat())) {
                    if (hour > 12) {
                        hour = hour - 12;
                    }
                }
                if (hour < 10) {
                    hourStr = String.format("0%s", hour);
                } else {
                    hourStr = String.valueOf(hour);
                }
                String minStr;
                if (minute < 10) {
                    minStr = String.format("0%s", minute);
                } else {
                    minStr = String.valueOf(minute);
                }
                String secondStr;
                if (second < 10) {
                    secondStr = String.format("0%s", second);
                } else {
                    secondStr = String.valueOf(second);
                }

                // hh:mm:ss  mm:ss HH:mm:ss HH:mm
                if ("hh:mm:ss".equals(getTimeFormat())) {
                    dayView.setText(String.format("%s:%s:%s", hourStr, minStr, secondStr));
                } else if ("mm:ss".equals(getTimeFormat())) {
                    dayView.setText(String.format("%s:%s", minStr, secondStr));
                } else if ("HH:mm:ss".equals(getTimeFormat())) {
                    dayView.setText(String.format("%s:%s:%s", hourStr, minStr, secondStr));
                } else if ("HH:mm".equals(getTimeFormat())) {
                    dayView.setText(String.format("%s:%s", hourStr, minStr));
                } else {
                    dayView.setText(String.format("%s:%s", hourStr, minStr));
                }
            } else if (getTimeType() == 1001) {
                // yyyy/MM/dd yyyy-MM yyyy/MM MM-dd
                if ("yyyy/MM/dd".equals(getDateFormat())) {
                    // Type 1001 writes the date first and then appends the time after a space; for
                    // month 3, day 7 and 9:05, "MM/dd" with "HH:mm" gives "03/07 09:05".
                    dayView.setText(String.format("%s/%s/%s", year, monthStr, dayStr));
                } else if ("yyyy-MM".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s", year, monthStr));
                } else if ("yyyy/MM".equals(getDateFormat())) {
                    dayView.setText(String.format("%s/%s", year, monthStr));
                } else if ("MM-dd".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s", monthStr, dayStr));
                } else if ("MM/dd".equals(getDateFormat())) {
                    dayView.setText(String.format("%s/%s", monthStr, dayStr));
                } else if ("MM-dd-yyyy".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s-%s", monthStr, dayStr, year));
                } else if ("dd-MM-yyyy".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s-%s", dayStr, monthStr, year));
                } else {
                    // A default or unrecognized date pattern renders year, month and day joined by
                    // dashes.
                    dayView.setText(String.format("%s-%s-%s", year, monthStr, dayStr));
                }

                String hourStr;
                if (hour < 10) {
                    hourStr = String.format("0%s", hour);
                } else {
                    hourStr = String.valueOf(hour);
                }
                if ("hh:mm:ss".equals(getTimeFormat()) || "hh:mm".equals(getTimeFormat())) {
                    if (hour > 12) {
                        hour = hour - 12;
                    }
                }
                String minStr;
                if (minute < 10) {
                    minStr = String.format("0%s", minute);
                } else {
                    minStr = String.valueOf(minute);
                }
                String secondStr;
                if (second < 10) {
                    secondStr = String.format("0%s", second);
                } else {
                    secondStr = String.valueOf(second);
                }

                // hh:mm:ss  mm:ss HH:mm:ss HH:mm
                if ("hh:mm:ss".equals(getTimeFormat())) {
                    dayView.append(String.format(" %s:%s:%s", hourStr, minStr, secondStr));
                } else if ("mm:ss".equals(getTimeFormat())) {
                    dayView.append(String.format(" %s:%s", minStr, secondStr));
                } else if ("HH:mm:ss".equals(getTimeFormat())) {
                    dayView.append(String.format(" %s:%s:%s", hourStr, minStr, secondStr));
                } else if ("HH:mm".equals(getTimeFormat())) {
                    dayView.append(String.format(" %s:%s", hourStr, minStr));
                } else {
                    dayView.append(String.format(" %s:%s", hourStr, minStr));
                }
            } else {//日期
                // yyyy/MM/dd yyyy-MM yyyy/MM MM-dd
                if ("yyyy/MM/dd".equals(getDateFormat())) {
                    // Type 1000 shows the date only, with the same pattern table as the date part
                    // of type 1001.
                    dayView.setText(String.format("%s/%s/%s", year, monthStr, dayStr));
                } else if ("yyyy-MM".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s", year, monthStr));
                } else if ("yyyy/MM".equals(getDateFormat())) {
                    dayView.setText(String.format("%s/%s", year, monthStr));
                } else if ("MM-dd".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s", monthStr, dayStr));
                } else if ("MM/dd".equals(getDateFormat())) {
                    dayView.setText(String.format("%s/%s", monthStr, dayStr));
                } else if ("MM-dd-yyyy".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s-%s", monthStr, dayStr, year));
                } else if ("dd-MM-yyyy".equals(getDateFormat())) {
                    dayView.setText(String.format("%s-%s-%s", dayStr, monthStr, year));
                } else {
                    dayView.setText(String.format("%s-%s-%s", year, monthStr, dayStr));
                }
            }
            // Adds a trailing space unless the skew is exactly -0.5, in which case nothing is
            // added.
            dayView.append(getTextItalic() == -0.5f ? "" : " ");
        } else {
            // The other types put only the padded day number in dayView; year and month go to
            // their own views below.
            if (day < 10) {//小于10 ，拼接一个0
                dayView.setText(String.format("0%s", day));
            } else {
                dayView.setText(String.valueOf(day));
            }
        }


        // These lines run for every type, so the shared text layout also has to provide yearView
        // and monthView.
        yearView.setText(String.format("%s", year));
        if (month < 10) {
            monthView.setText(String.format("0%s", month));
        } else {
            monthView.setText(String.format("%s", month));
        }
        // Read from the same snapshot and mapped to names Monday first by getWeekName and
        // getWeekNameCN.
        week = calendar.get(Calendar.DAY_OF_WEEK);
        if (weekView != null) {
            weekView.setText(String.valueOf(getWeekName(week)));
        }
        if (weekCnView != null) {
            weekCnView.setText(String.valueOf(getWeekNameCN(week)));
        }

        // Type 3 shows the hour on a 12-hour clock: 15:05 gives "03:05" and 9:30 gives "09:30".
        // Both hour and minute get a leading zero below ten.
        if (timeView != null) {
            int shownHour = hour;
            if (type == 3 && shownHour > 12) {
                shownHour = shownHour - 12;
            }

            if (shownHour < 10) {
                timeView.setText(String.format("0%s:%s", shownHour, minute));
                if (minute < 10) {
                    timeView.setText(String.format("0%s:0%s", shownHour, minute));
                } else {
                    timeView.setText(String.format("0%s:%s", shownHour, minute));
                }
            } else {
                if (minute < 10) {
                    timeView.setText(String.format("%s:0%s", shownHour, minute));
                } else {
                    timeView.setText(String.format("%s:%s", shownHour, minute));
                }
            }
        }
        if (periodView != null) {
            // Uses the hour field as it stands at this point: 12 and above gives PM.
            periodView.setText(hour >= 12 ? "PM" : "AM");
        }
    }

    /**
     * Entity behind this view; getTimeType and every style and format setter go through it.
     */
    private TimeStickerInfoEntity info;

    /**
     * info must be non-null because its type and formats are read at once. The formats are copied
     * before initViews because its formatting reads getDateFormat and getTimeFormat.
     */
    public TimeStickerView(Context context, TimeStickerInfoEntity info) {
        super(context);
        this.info = info;
        this.dateFormat = info.getDateFormat();
        this.timeFormat = info.getTimeFormat();
        initViews(context, info.getTimeType());
    }

    /**
     * Builds the same text as the type branches of initViews, but into a string, from the
     * arguments rather than the fields, so turning the hour into 12-hour form only changes the
     * local parameter. getTimeType picks the parts: 1002 gives time only, 1001 gives the date, a
     * space and the time, and any other value gives the date only. Example: type 1002, "hh:mm:ss",
     * hour 15, min 4, second 9 gives "03:04:09".
     */
    private String formatDateTime(int year, int month, int day, int hour, int min, int second) {
        String dayStr;
        if (day < 10) {//小于10 ，拼接一个0
            dayStr = String.format("0%s", day);
        } else {
            dayStr = String.valueOf(day);
        }
        String monthStr;
        if (month < 10) {
            monthStr = String.format("0%s", month);
        } else {
            monthStr = String.format("%s", month);
        }

        StringBuffer buffer = new StringBuffer();

        if (getTimeType() == 1002) {
            String hourStr;
            if ("hh:mm:ss".equals(getTimeFormat()) || "hh:mm".equals(getTimeFormat())) {
                if (hour > 12) {
                    hour = hour - 12;
                }
            }
            if (hour < 10) {
                hourStr = String.format("0%s", hour);
            } else {
                hourStr = String.valueOf(hour);
            }
            String minStr;
            if (min < 10) {
                minStr = String.format("0%s", min);
            } else {
                minStr = String.valueOf(min);
            }
            String secondStr;
            if (second < 10) {
                secondStr = String.format("0%s", second);
            } else {
                secondStr = String.valueOf(second);
            }

            // hh:mm:ss  mm:ss HH:mm:ss HH:mm
            if ("hh:mm:ss".equals(getTimeFormat())) {
                buffer.append(String.format("%s:%s:%s", hourStr, minStr, secondStr));
            } else if ("mm:ss".equals(getTimeFormat())) {
                buffer.append(String.format("%s:%s", minStr, secondStr));
            } else if ("HH:mm:ss".equals(getTimeFormat())) {
                buffer.append(String.format("%s:%s:%s", hourStr, minStr, secondStr));
            } else if ("HH:mm".equals(getTimeFormat())) {
                buffer.append(String.format("%s:%s", hourStr, minStr));
            } else {
                buffer.append(String.format("%s:%s", hourStr, minStr));
            }
        } else if (getTimeType() == 1001) {
            // The time parts are prepared first, but the date is written to the buffer before
            // them; the leading space in each time pattern separates the two.
            String hourStr;
            if ("hh:mm:ss".equals(getTimeFormat()) || "hh:mm".equals(getTimeFormat())) {
                if (hour > 12) {
                    hour = hour - 12;
                }
            }
            if (hour < 10) {
                hourStr = String.format("0%s", hour);
            } else {
                hourStr = String.valueOf(hour);
            }
            String minStr;
            if (min < 10) {
                minStr = String.format("0%s", min);
            } else {
                minStr = String.valueOf(min);
            }
            String secondStr;
            if (second < 10) {
                secondStr = String.format("0%s", second);
            } else {
                secondStr = String.valueOf(second);
            }

            // yyyy/MM/dd yyyy-MM yyyy/MM MM-dd
            if ("yyyy/MM/dd".equals(getDateFormat())) {
                buffer.append(String.format("%s/%s/%s", year, monthStr, dayStr));
            } else if ("yyyy-MM".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s", year, monthStr));
            } else if ("yyyy/MM".equals(getDateFormat())) {
                buffer.append(String.format("%s/%s", year, monthStr));
            } else if ("MM-dd".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s", monthStr, dayStr));
            } else if ("MM/dd".equals(getDateFormat())) {
                buffer.append(String.format("%s/%s", monthStr, dayStr));
            } else if ("MM-dd-yyyy".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s-%s", monthStr, dayStr, year));
            } else if ("dd-MM-yyyy".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s-%s", dayStr, monthStr, year));
            } else {
                buffer.append(String.format("%s-%s-%s", year, monthStr, dayStr));
            }

            // hh:mm:ss  mm:ss HH:mm:ss HH:mm
            if ("hh:mm:ss".equals(getTimeFormat())) {
                buffer.append(String.format(" %s:%s:%s", hourStr, minStr, secondStr));
            } else if ("mm:ss".equals(getTimeFormat())) {
                buffer.append(String.format(" %s:%s", minStr, secondStr));
            } else if ("HH:mm:ss".equals(getTimeFormat())) {
                buffer.append(String.format(" %s:%s:%s", hourStr, minStr, secondStr));
            } else if ("HH:mm".equals(getTimeFormat())) {
                buffer.append(String.format(" %s:%s", hourStr, minStr));
            } else {
                buffer.append(String.format(" %s:%s", hourStr, minStr));
            }
        } else {//日期
            // yyyy/MM/dd yyyy-MM yyyy/MM MM-dd  MM/dd    MM-dd-yyyy   dd-MM-yyyy
            if ("yyyy/MM/dd".equals(getDateFormat())) {
                // Date only, using the same pattern table as the other branches; unknown patterns
                // fall through to year-month-day.
                buffer.append(String.format("%s/%s/%s", year, monthStr, dayStr));
            } else if ("yyyy-MM".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s", year, monthStr));
            } else if ("yyyy/MM".equals(getDateFormat())) {
                buffer.append(String.format("%s/%s", year, monthStr));
            } else if ("MM-dd".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s", monthStr, dayStr));
            } else if ("MM/dd".equals(getDateFormat())) {
                buffer.append(String.format("%s/%s", monthStr, dayStr));
            } else if ("MM-dd-yyyy".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s-%s", monthStr, dayStr, year));
            } else if ("dd-MM-yyyy".equals(getDateFormat())) {
                buffer.append(String.format("%s-%s-%s", dayStr, monthStr, year));
            } else {
                buffer.append(String.format("%s-%s-%s", year, monthStr, dayStr));
            }
        }
        return buffer.toString();
    }

    /**
     * Applies the stored style to dayView. The stored typeface id is looked up in getFontList and
     * that entry's font file is loaded, while "-1" selects Typeface.DEFAULT. A failed font load is
     * caught inside the loop, so the styling below still runs. An exception in the second block
     * stops only the steps after it in that block.
     */
    private void applyTextStyle() {
        try {
            String textTypefaceId = getTextTypefaceId();
            // getTextTypefaceId substitutes "-1" for null or empty, so this comparison always has
            // a string to test.
            if (!textTypefaceId.equals("-1")) {
                List<TtfDbEntity> list = getFontList(getContext());
                // Linear search: the first entry whose id, as a string, equals the stored id is
                // loaded and break ends the scan. If no entry matches, the current typeface stays.
                for (int j = 0; j < list.size(); j++) {
                    TtfDbEntity ttfDbEntity = list.get(j);
                    if (textTypefaceId.equals(String.valueOf(ttfDbEntity.getTtfId()))) {
                        try {
                            Typeface mTypeface = Typeface.createFromFile(ttfDbEntity.getLocalFile_ttf());
                            dayView.setTypeface(mTypeface);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        break;
                    }
                }
            } else {
                dayView.setTypeface(Typeface.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // CENTER centers on both axes, RIGHT aligns to the end, and every other value, LEFT
            // included, aligns to the start; the last two are vertically centred.
            switch (getTextGravity()) {
                default:
                    dayView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    break;
                case Gravity.CENTER:
                    dayView.setGravity(Gravity.CENTER);
                    break;
                case Gravity.RIGHT:
                    dayView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    break;
            }

            // No extra pixels and a multiplier of lineSpace + 1: 0 gives normal spacing and 0.2
            // gives 1.2 times.
            dayView.setLineSpacing(0f, getTextLineSpace() + 1f);

            dayView.setLetterSpacing(getTextLetterSpace());
            dayView.setTextSize(getTextSize());
            dayView.getPaint().setFakeBoldText(isTextBold());
            float skewX = getTextItalic();
            dayView.getPaint().setTextSkewX(skewX);
            // Formatted from the current fields, so the date and time must be stored before
            // styling runs.
            String time = formatDateTime(year, month, day, hour, minute, second);
            // With a skew of exactly -0.5 the existing text is kept and a space is appended. No
            // formatDateTime branch ends its output in a space, so the space is always added. Any
            // other skew replaces the text with the formatted string.
            if (skewX == -0.5f) {
                if (!time.endsWith(" ")) {
                    dayView.append(" ");
                }
            } else {
                dayView.setText(time);
            }
            // Underline and strike-through are paint flags, so later setText calls keep them.
            dayView.getPaint().setUnderlineText(isTextUnderline());
            dayView.getPaint().setStrikeThruText(isStrikeThruText());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws from the stored field values; setInfo calls it after its setters have loaded them.
     */
    public void refresh() {
        setDateTime(year, month, day, hour, minute, second);
    }

    /**
     * Same as setDateTime with the seconds set to zero.
     */
    public void setDateTimeWithoutSecond(int year, int month, int day, int hour, int minute) {
        setDateTime(year, month, day, hour, minute, 0);
    }

    /**
     * 设置时间文字
     * 设置文字样式
     */
    public void setDateTime(int year, int month, int day, int hour, int minute, int second) {
        // All six values are stored first, because formatDateTime, applyTextStyle and refresh read
        // the fields.
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;

        if (getTimeType() == 1000 || getTimeType() == 1002 || getTimeType() == 1001) {

            // The text is replaced before styling, so in the -0.5 skew case applyTextStyle appends
            // its space to this new string.
            String time = formatDateTime(year, month, day, hour, minute, second);
            dayView.setText(time);

            // For the text types this hides the side spaces and clears the background before
            // styling, except on the label and note-edit screens. rootView, leftSpace and
            // rightSpace must therefore exist in view_sticker_time0.
            if (!(AppManager.getAppManager().getCurrentActivity() instanceof LabelActivity)
                    && !(AppManager.getAppManager().getCurrentActivity() instanceof EditNoteActivity)) {
                // 隐藏左右两侧空格
                leftSpace.setVisibility(View.GONE);
                rightSpace.setVisibility(View.GONE);
                rootView.setBackground(null);
                applyTextStyle();
            }
        } else {
            // The other types update each part separately, as initViews does.
            if (day < 10) {//小于10 ，拼接一个0
                dayView.setText(String.format("0%s", day));
            } else {
                dayView.setText(String.valueOf(day));
            }
            yearView.setText(String.format("%s", year));
            if (month < 10) {
                monthView.setText(String.format("0%s", month));
            } else {
                monthView.setText(String.format("%s", month));
            }
            // A new Calendar starts at the current moment and only its year, month and day are
            // overwritten. Calendar months count from 0, hence month - 1. The leftover time of day
            // does not change DAY_OF_WEEK.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            week = calendar.get(Calendar.DAY_OF_WEEK);
            // The logged month is the 0-based value passed to Calendar, one less than the
            // displayed month.
            Logger.log(String.format("year = %d, month = %d, day = %d, weekday = %d, hour = %d, min = %d", year, month - 1, day, week, hour, minute));

            if (weekView != null) {
                weekView.setText(String.valueOf(getWeekName(week)));
            }
            if (weekCnView != null) {
                weekCnView.setText(String.valueOf(getWeekNameCN(week)));
            }
            if (timeView != null) {
                // As in initViews, type 3 shows the hour on a 12-hour clock and both parts are
                // zero-padded, so 9 and 5 show as "09:05".
                int shownHour = getTimeType() == 3 && hour > 12 ? hour - 12 : hour;
                // Same 12-hour rule and zero padding as initViews; 21:07 on type 3 shows "09:07".
                timeView.setText(String.format("%s:%s", shownHour < 10 ? "0" + shownHour : shownHour, minute < 10 ? "0" + minute : minute));
            }
            if (periodView != null) {
                // Uses the 24-hour hour as passed in: 12 and above gives PM.
                periodView.setText(hour >= 12 ? "PM" : "AM");
            }
        }
    }

    /**
     * Takes the list from TtfDao.findAll and adds two entries to it: one with id -1 at the front
     * for the default font and one with id -2 at the end for the font library, both marked
     * selected. applyTextStyle searches the result by id. add is called on the returned list
     * itself, so that list must accept additions.
     */
    public List<TtfDbEntity> getFontList(Context mContext) {
        List<TtfDbEntity> mList = TtfDao.getInstance().findAll();
        TtfDbEntity d = new TtfDbEntity();
        d.setTtfId(-1);
        d.setName(mContext.getResources().getString(R.string.notes_Default_font));
        d.setSelect(true);
        mList.add(0, d);
        TtfDbEntity d_library = new TtfDbEntity();
        d_library.setTtfId(-2);
        d_library.setName(mContext.getResources().getString(R.string.notes_Font_library));
        d_library.setSelect(true);
        mList.add(mList.size(), d_library);
        Logger.log("list = " + mList);
        return mList;
    }

    /**
     * Turns a Calendar.DAY_OF_WEEK value into an index with Monday first: MONDAY (2) gives 0 and
     * SUNDAY (1) gives 6. Any value outside 1 to 7 returns the first name. weekNames must hold
     * seven entries in that order.
     */
    public String getWeekName(int weekDay) {
        int[] weekSortArray = new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        for (int i = 0; i < weekSortArray.length; i++) {
            if (weekSortArray[i] == weekDay) {
                return weekNames[i];
            }
        }
        return weekNames[0];
    }

    /**
     * Same Monday-first mapping and fallback as getWeekName, applied to weekNamesCN.
     */
    public String getWeekNameCN(int weekDay) {
        int[] weekSortArray = new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY};
        for (int i = 0; i < weekSortArray.length; i++) {
            if (weekSortArray[i] == weekDay) {
                return weekNamesCN[i];
            }
        }
        return weekNamesCN[0];
    }

    public String getDateFormat() {
        // A null or empty format becomes "yyyy-MM-dd", which every formatter renders through its
        // final else branch.
        return TextUtils.isEmpty(dateFormat) ? "yyyy-MM-dd" : dateFormat;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public TimeStickerInfoEntity getInfo() {
        return info;
    }

    public int getMin() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public int getSecond() {
        return second;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public float getTextItalic() {
        return textItalic;
    }

    public float getTextLetterSpace() {
        return textLetterSpace;
    }

    public float getTextLineSpace() {
        return textLineSpace;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTextTypefaceId() {
        // "-1" for null or empty, matching the default-font entry that getFontList adds.
        return TextUtils.isEmpty(textTypefaceId) ? "-1" : textTypefaceId;
    }

    public String getTextTypefacePath() {
        // Returns an empty string instead of null.
        return TextUtils.isEmpty(textTypefacePath) ? "" : textTypefacePath;
    }

    public String getTextTypefaceUrl() {
        return TextUtils.isEmpty(textTypefaceUrl) ? "" : textTypefaceUrl;
    }

    public String getTimeFormat() {
        // A null or empty format becomes "HH:mm", the same layout the formatters use for unknown
        // time patterns.
        return TextUtils.isEmpty(timeFormat) ? "HH:mm" : timeFormat;
    }

    public int getTimeType() {
        // No field holds the type; it is read from info on every call, so info must be non-null.
        return info.getTimeType();
    }

    public int getWeek() {
        return week;
    }

    public int getYear() {
        return year;
    }

    public boolean isStrikeThruText() {
        return strikeThruText;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public boolean isTextUnderline() {
        return textUnderline;
    }

    /**
     * Like every style and format setter below, it also writes the value into info when one is
     * set, keeping the entity in step with what the view renders.
     */
    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
        if (info != null) {
            info.setDateFormat(dateFormat);
        }
    }

    /**
     * The date and time part setters only store the field; they do not touch info or redraw, so
     * refresh or setDateTime must follow.
     */
    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    /**
     * info is replaced first, so every setter below mirrors into the new entity. Each value is
     * read from the entity and written back, then refresh redraws. info must be non-null.
     */
    public void setInfo(TimeStickerInfoEntity info) {
        this.info = info;
        setYear(info.getYear());
        setMonth(info.getMonth());
        setDay(info.getDay());
        setHour(info.getHour());
        setMin(info.getMin());
        setSecond(info.getSecond());
        setDateFormat(info.getDateFormat());
        setTimeFormat(info.getTimeFormat());
        setTimeType(info.getTimeType());
        setTextSize(info.getTextSize());
        setTextBold(info.isTextBold());
        setTextItalic(info.getTextItalic());
        setTextUnderline(info.isTextUnderline());
        setStrikeThruText(info.isStrikeThruText());
        setTextGravity(info.getTextGravity());
        setTextTypefacePath(info.getTextTypefacePath());
        setTextTypefaceUrl(info.getTextTypefaceUrl());
        setTextTypefaceId(info.getTextTypefaceId());
        setTextLineSpace(info.getTextLineSpace());
        setTextLetterSpace(info.getTextLetterSpace());
        // Runs last so the redraw sees the new formats, type and style.
        refresh();
    }

    public void setMin(int min) {
        this.minute = min;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setStrikeThruText(boolean strikeThruText) {
        this.strikeThruText = strikeThruText;
        if (info != null) {
            info.setStrikeThruText(strikeThruText);
        }
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
        if (info != null) {
            info.setTextBold(textBold);
        }
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
        if (info != null) {
            info.setTextGravity(textGravity);
        }
    }

    public void setTextItalic(float textItalic) {
        this.textItalic = textItalic;
        if (info != null) {
            info.setTextItalic(textItalic);
        }
    }

    public void setTextLetterSpace(float textLetterSpace) {
        this.textLetterSpace = textLetterSpace;
        if (info != null) {
            info.setTextLetterSpace(textLetterSpace);
        }
    }

    public void setTextLineSpace(float textLineSpace) {
        this.textLineSpace = textLineSpace;
        if (info != null) {
            info.setTextLineSpace(textLineSpace);
        }
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (info != null) {
            info.setTextSize(textSize);
        }
    }

    public void setTextTypefaceId(String textTypefaceId) {
        this.textTypefaceId = textTypefaceId;
        if (info != null) {
            info.setTextTypefaceId(textTypefaceId);
        }
    }

    public void setTextTypefacePath(String textTypefacePath) {
        this.textTypefacePath = textTypefacePath;
        if (info != null) {
            info.setTextTypefacePath(textTypefacePath);
        }
    }

    public void setTextTypefaceUrl(String textTypefaceUrl) {
        this.textTypefaceUrl = textTypefaceUrl;
        if (info != null) {
            info.setTextTypefaceUrl(textTypefaceUrl);
        }
    }

    public void setTextUnderline(boolean textUnderline) {
        this.textUnderline = textUnderline;
        if (info != null) {
            info.setTextUnderline(textUnderline);
        }
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
        if (info != null) {
            info.setTimeFormat(timeFormat);
        }
    }

    /**
     * Only info is updated; with no info the change is lost, because getTimeType has no other
     * source.
     */
    public void setTimeType(int timeType) {
        if (info != null) {
            info.setTimeType(timeType);
        }
    }

    public void setWeek(int week) {
        // Only stored; rendering computes the weekday again from the date.
        this.week = week;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
