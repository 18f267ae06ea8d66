/*
 * Builds complete HTML pages from question models for an Android WebView. Public builders check
 * the model's type with instanceof, assemble a body from question content, options, numbered
 * sub-questions and answer, solution, analysis, comment and knowledge sections, then wrap it in a
 * header and a footer. The footers load MathJax and define a script function dd for rescaling
 * text. Options become either a two-column table (optionCell, keyValueCell) or one line each
 * (optionLine), chosen by option count, images and text length. Helpers parse option and knowledge
 * JSON into KeyValue lists and remove fixed pixel font-size and line-height declarations. Titles
 * and sub-question labels switch to traditional characters when the current language id is 2.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.A4History.OnGetQuestionInfoEntity;
import com.welmelio.peripage.mvp.model.A4History.OnGetQuestionListEntity;
import com.welmelio.peripage.mvp.model.A4History.SearchQuestionsBean;
import com.welmelio.peripage.mvp.model.A4History.StructuredQuestionsBean;
import com.welmelio.peripage.mvp.model.entity.KeyValue;
import com.welmelio.peripage.mvp.model.entity.QuestionBean;
import com.welmelio.peripage.mvp.model.entity.SearchKeyValue;
import com.welmelio.peripage.mvp.model.entity.SearchQuestionBean;
import com.welmelio.peripage.mvp.model.entity.TopicData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields. Each method's output depends only on its arguments and the language id
 * read from LanguageManager during the call, so calls share no state through this object.
 */
public class QuestionHtmlBuilder {
    /**
     * Lazily created shared instance. It is set on the first getInstance call and then returned
     * for the life of the process.
     */
    private static QuestionHtmlBuilder instance;

    /**
     * The method is synchronized, so two threads making the first call at the same moment cannot
     * both see null and create two instances.
     */
    public static synchronized QuestionHtmlBuilder getInstance() {
        if (instance == null) {
            instance = new QuestionHtmlBuilder();
        }
        return instance;
    }

    // ----- 通用方法 -----

    private String htmlHeader() {
        // Opens a document whose body ends inside a div of class icontent with 10px side margins.
        // Callers must append a footer that starts with "</div></body>", as jsBridgeFooter,
        // mathJaxFooter and fontScaleFooter do, so the markup closes. The header loads the local
        // style.css, jQuery and library.js. The jQuery load matters because every footer's dd
        // function uses $.
        return "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1 shrink-to-fit=NO, user-scalable=NO\" http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\t"
                + " <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\">  \n"
                + "<script src=\"http://apps.bdimg.com/libs/jquery/2.1.1/jquery.js\"></script>"
                + "<script type=\"text/javascript\" src=\"file:///android_asset/library.js\"></script>  \n"
                + "\t</head>\n"
                + "<style type='text/css'> u{color: darkblue} p { margin: 0;padding: 0;}</style>"
                + "<body>\n"
                + "<div class=\"icontent\" style='margin:0 10px 0 10px;'>";
    }

    /**
     * Same head as htmlHeader, but the content div gets margins of 10px top, 16px sides and 30px
     * bottom. In this class it is only paired with mathJaxFooter, for QuestionBean pages in
     * buildDetailHtml and buildSectionsHtml.
     */
    private String htmlHeaderWithMargin() {
        return "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1 shrink-to-fit=NO, user-scalable=NO\" http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\t"
                + " <link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\">  \n"
                + "<script src=\"http://apps.bdimg.com/libs/jquery/2.1.1/jquery.js\"></script>"
                + "<script type=\"text/javascript\" src=\"file:///android_asset/library.js\"></script>  \n"
                + "\t</head>\n"
                + "<style type='text/css'> u{color: darkblue} p { margin: 0;padding: 0;}</style>"
                + "<body>\n"
                + "<div class=\"icontent\" style='margin:10px 16px 30px 16px;'>";
    }

    /**
     * Closes the content div and body, loads MathJax with MathML input and SVG output, and defines
     * dd(s). dd sets the body font-size to s/100 rem and then calls
     * window.android.jsCallAndroid(). The WebView must therefore expose a JavaScript interface
     * named android with a jsCallAndroid method before dd runs. Example: dd(120) sets font-size to
     * 1.2rem and then notifies the app.
     */
    private String jsBridgeFooter() {
        return "</div></body>"
                + "<script type=\"text/javascript\" src=\"http://api.xkw.com/mathjax/MathJax.js?config=TeX-MML-AM_CHTML\"></script>\n"
                + "<script type=\"text/x-mathjax-config\">\n      MathJax.Hub.Config({\n          "
                + "messageStyle: 'none',\n          jax: [\"input/MathML\",\"output/SVG\"],\n          "
                + "extensions: [\"mml2jax.js\",\"MathJaxTest.js\"]\n      });\n    var a = document.body.clientWidth\n    "
                + "function dd(s){\n        var a = 100\n        var s = s/a\n        $(\"body\").css('font-size', s+'rem');\n "
                + "      window.android.jsCallAndroid();\n    }\n    </script><style type=\"text/css\">*{"
                + " word-wrap: break-all; word-break: break-all;} .mjx-chtml{white-space: normal!important;}table{width:100% !important;}"
                + "body{margin:0;font-size: 1rem;}.mjx-char.MJXc-TeX-main-R{font-size: 90%;}"
                + ".MJXc-TeX-unknown-I{width:auto !important;}.number_xxj + p, div[id^=\"div\"] span p:first-child {display:inline;}"
                + ".ocr_text_invisible{display:none;}.MJXc-display{display:inline;}.p85322795pA{margin-left:0 !important;}img{max-width: 100% !important;}"
                + "</style></html>";
    }

    /**
     * A footer whose dd(s) also rescales images. It first reads the current rem value c from the
     * body's inline style, which the script sets to 1rem at load. It then sets the new size s/100
     * rem. Images with a width attribute get that width times s/100. Other images get their
     * rendered width divided by c, times s/100. Example: from 1rem, dd(150) turns a width="200"
     * image into 300px. An image drawn at 200px with no attribute also becomes 200/1*1.5 = 300px.
     */
    private String mathJaxFooter() {
        return "</div></body>"
                + "<script type=\"text/javascript\" src=\"http://api.xkw.com/mathjax/MathJax.js?config=TeX-MML-AM_CHTML\"></script>\n"
                + "<script type=\"text/javascript\">\n    MathJax.Hub.Config({\n        "
                + "messageStyle: 'none',\n        jax: [\"input/MathML\",\"output/SVG\"],\n        "
                + "extensions: [\"mml2jax.js\",\"MathJaxTest.js\"]\n    });\n    $(\"body\").css('font-size', '1rem');\n"
                + "    function dd(s){\n        var width = document.body.clientWidth,\n        d = 100,\n        c = Number($.trim($(\"body\").attr('style')).split('font-size:')[1].split('rem')[0])\n"
                + "        var s = s/d\n        $(\"body\").css('font-size', s+'rem');\n        "
                + "for(var i = 0; i < $(\"img\").length; i++){\n          if($(\"img\").eq(i).attr('width')){\n            var w = Number($(\"img\").eq(i).attr('width'))*s\n          } else {\n            var w = Number($(\"img\").eq(i).width())/c*s\n          }\n          $(\"img\").eq(i).width(w)\n        }\n    }\n    \n    </script>"
                + "<style type=\"text/css\">*{max-width:100% !important; word-wrap: break-all; word-break: break-all;} "
                + ".mjx-chtml{white-space: normal!important;}table{width:100% !important;}body{margin:0;font-size: 1rem;}"
                + ".mjx-char.MJXc-TeX-main-R{font-size: 90%;}.MJXc-TeX-unknown-I{width:auto !important;}"
                + "html{;}.mjx-numerator .mjx-mrow{max-width:180% !important;white-space: nowrap;}img,table{max-width: 100%;"
                + "height:auto !important;}.number_xxj + p, div[id^=\"div\"] span p:first-child {display:inline;}</style>\n</html>";
    }

    /**
     * A footer whose dd(c) only sets the body font-size to c/100 rem and never calls back into the
     * app. It fixes the html root at 14px, so 1rem here means 14px. It also adds CSS that places a
     * 、 after each .qml-an-sq item inside an .xkwObj element except the last. buildEntityPart uses
     * this footer for answers that contain those classes.
     */
    private String fontScaleFooter() {
        return "</div></body>"
                + "<script type=\"text/javascript\" src=\"http://api.xkw.com/mathjax/MathJax.js?config=TeX-MML-AM_CHTML\"></script>\n"
                + "<script type=\"text/x-mathjax-config\">\n      MathJax.Hub.Config({\n          "
                + "messageStyle: 'none',\n          jax: [\"input/MathML\",\"output/SVG\"],\n          "
                + "extensions: [\"mml2jax.js\",\"MathJaxTest.js\"]\n      });\n    var a = document.body.clientWidth\n    "
                + "function dd(c){\n        var s = 100\n        var c = c/s\n        $(\"body\").css('font-size', c+'rem');\n    }\n    </script>"
                + "<style type=\"text/css\">*{max-width:100% !important; word-wrap: break-all; word-break: break-all;} "
                + ".mjx-chtml{white-space: normal!important;}table{width:100% !important;}body{margin:0;font-size: 1rem;}"
                + ".mjx-char.MJXc-TeX-main-R{font-size: 90%;}.MJXc-TeX-unknown-I{width:auto !important;}"
                + "html{font-size:14px;}.number_xxj + p {display:inline}.xkwObj .qml-an-sq:after{content:'、';}"
                + ".xkwObj .qml-an-sq:last-child:after{display:none;}</style></html>";
    }

    /**
     * Prefixes content with an empty span of class number_xxj. The footers' rule ".number_xxj + p
     * {display:inline}" then keeps a paragraph that directly follows the marker on the same line
     * instead of breaking below it.
     */
    private String wrapNumber(String content) {
        return "<span style=\"color:#000000;\" class=\"number_xxj\"></span>" + content;
    }

    /**
     * Renders one section as a green bar, a bold black title, a line break, the body and a
     * trailing break. The body is inserted as raw markup, so HTML in the model's answer or
     * analysis text renders as HTML rather than appearing as literal tags.
     */
    private String sectionBlock(String title, String body) {
        return "<span style=\"color:#3FAC33;\">▎</span> <font style=\"color:#000000;\"> <strong>" + title + "</strong> </font></br>"
                + body + "</br>";
    }

    /**
     * Line layout for options. Indexes 0 to 3 get the letters A to D, and index 0 also gets a
     * leading break to separate the options from the question text. Any other index returns null,
     * and callers skip null through TextUtils.isEmpty.
     */
    public String optionLine(int index, String content) {
        switch (index) {
            case 0:
                return "</br><div class=\"icontent\">A、" + content + "</div>";
            case 1:
                return "<div class=\"icontent\">B、" + content + "</div>";
            case 2:
                return "<div class=\"icontent\">C、" + content + "</div>";
            case 3:
                return "<div class=\"icontent\">D、" + content + "</div>";
        }
        return null;
    }

    /**
     * 将选项重新排序为 A B C D 顺序
     */
    public List sortOptions(List options) {
        // Reorders by key in five passes. Keys containing "A" come first, then "B", "C" and "D",
        // each in their original relative order, and the final pass appends every item not yet
        // placed. Matching uses contains, so a key like "A." still sorts as A. Example: keys [C,
        // A, E, B] become [A, B, C, E]. Every element must be a KeyValue, or the cast throws
        // ClassCastException.
        List result = new ArrayList();
        for (int i = 0; i < options.size(); i++) {
            if (((KeyValue) options.get(i)).getKey().contains("A")) {
                result.add(options.get(i));
            }
        }
        for (int i = 0; i < options.size(); i++) {
            if (((KeyValue) options.get(i)).getKey().contains("B")) {
                result.add(options.get(i));
            }
        }
        for (int i = 0; i < options.size(); i++) {
            if (((KeyValue) options.get(i)).getKey().contains("C")) {
                result.add(options.get(i));
            }
        }
        for (int i = 0; i < options.size(); i++) {
            if (((KeyValue) options.get(i)).getKey().contains("D")) {
                result.add(options.get(i));
            }
        }
        // Catches the keys without A to D, such as E or F. They keep their incoming order after
        // the lettered ones. The items already placed are the same objects from options, so
        // contains finds them and they are not added twice.
        for (int i = 0; i < options.size(); i++) {
            if (!result.contains(options.get(i))) {
                result.add(options.get(i));
            }
        }
        return result;
    }

    /**
     * Table layout for options, building one table across successive calls. Index 0 opens the
     * table and first row. Indexes 2 and 5 start a new row. When isLast is true the row and table
     * are closed, and index 5 always closes them. Example with four options: A and B share the
     * first row, and C and D share the second, with D closing the table. Indexes above 5 return
     * null and are skipped by callers.
     */
    private String optionCell(int index, boolean isLast, String content) {
        // Removes inline font sizes of 14 to 29 px from the option text so it follows the font
        // size of the surrounding page.
        String trimmed = stripFontSize(content);
        switch (index) {
            case 0:
                return "</br><table width=\"100%\" cellspacing=\"2\"><tr><td width=\"50%\" valign=top>A、" + trimmed + "</td>"
                        + (isLast ? "</tr></table>" : "");
            case 1:
                return "<td width=\"50%\" valign=top>B、" + trimmed + "</td>"
                        + (isLast ? "</tr></table>" : "");
            case 2:
                return "<tr><td width=\"50%\" valign=top>C、" + trimmed + "</td>"
                        + (isLast ? "</tr></table>" : "");
            case 3:
                return "<td width=\"50%\" valign=top>D、" + trimmed + "</td>"
                        + (isLast ? "</tr></table>" : "");
            case 4:
                return "<td width=\"50%\" valign=top>E、" + trimmed + "</td>"
                        + (isLast ? "</tr></table>" : "");
            case 5:
                return "<tr><td width=\"50%\" valign=top>F、" + trimmed + "</td></tr></table>";
        }
        return null;
    }

    /**
     * Table cell for a keyed option. Narrow options pair two per row: even indexes open a row and
     * odd ones close it. A wide option (isDouble) opens its own row. Example with three narrow
     * options: i=0 gives "</br><table…><tr><td>A、…</td>", i=1 adds "<td>B、…</td></tr>", and the
     * last, i=2, adds "<tr><td>C、…</td></table>". The last cell adds "</tr>" before "</table>"
     * only when it is wide.
     */
    private String keyValueCell(int index, boolean isLast, boolean isDouble, String key, String value) {
        // The first cell always opens the table and its first row, whatever isDouble says. If it
        // is also the last, the row and table are closed right away.
        if (index == 0) {
            return "</br><table width=\"100%\" cellspacing=\"2\"><tr><td width=\"50%\" valign=top>"
                    + key + "、" + value + "</td>"
                    + (isLast ? "</tr></table>" : "");
        }
        return (index % 2 == 0 || isDouble ? "<tr>" : "")
                + "<td width=\"50%\" valign=top>" + key + "、" + value + "</td>"
                + (isLast ? (isDouble ? "</tr>" : "") + "</table>" : (index % 2 != 0 ? "</tr>" : ""));
    }

    // ---- 通用区块构建 ----

    private String titleBlock(String title) {
        // Bold 16px heading followed by two line breaks. buildQuestionBeanPart uses it for the
        // question, answer and solution headings.
        return "<span style=\"color:#000000;font-size:16px;margin:40px 0 20px 0;\"><strong>" + title + "</strong></span></br></br>";
    }

    /**
     * Same heading style with a single break. It is used for the knowledge heading, whose title
     * text already sits in its own paragraph element.
     */
    private String titleBlockCompact(String title) {
        return "<span style=\"color:#000000;font-size:16px;margin:40px 0 20px 0;\"><strong>" + title + "</strong></span></br>";
    }

    /**
     * Bold black label followed by a line break. buildEntityPart uses it as the header of the
     * answer, solution and knowledge parts.
     */
    private String boldLabel(String label) {
        return "<span style=\"color:#000000;\"><strong>" + label + "</strong></br>";
    }

    /**
     * 构建答案区各块
     */
    private String buildAnswerSections(Object model) {
        // 语言 2 时使用繁体标题
        int lang = LanguageManager.getInstance().getCurrentLanguageId();
        String result = "";

        // Only SearchQuestionsBean.DataBean models produce sections here. Any other model, or
        // null, leaves the result as an empty string.
        if (model instanceof SearchQuestionsBean.DataBean) {
            SearchQuestionsBean.DataBean data = (SearchQuestionsBean.DataBean) model;
            String answer = "";
            String solution = data.getSolution();
            String analysis = data.getAnalysis();
            String explanation = data.getComment();
            String mainContent = data.getContent();
            // getSubQuestions must return a list, even an empty one, because size() is called on
            // it directly.
            List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();
            StringBuilder sb = new StringBuilder(mainContent);

            // Without sub-questions, the answer comes straight from the model's own answer field.
            if (subQuestions.size() == 0) {
                answer = data.getAnswer();
                List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        String optStr;
                        if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                            optStr = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                        } else {
                            optStr = optionLine(i, options.get(i).getOptionValue());
                        }
                        TextUtils.isEmpty(optStr);
                    }
                }
            } else {
                // With sub-questions, the model's own answer is ignored and the answer is rebuilt
                // from the sub-answers, each labelled 【小题n】 counting from 1. Sub-analyses are
                // added to the end of the main analysis. An empty sub-analysis is skipped but
                // still uses up its number. Example: two subs with answers x and y give "【小题1】x"
                // and "【小题2】y", one per line.
                StringBuilder ansBuilder = new StringBuilder();
                StringBuilder analysisBuilder = new StringBuilder();
                for (int i = 0; i < subQuestions.size(); i++) {
                    StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                    ansBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(sub.getAnswer())
                            .append("</span></br>");
                    String subAnalysis = sub.getAnalysis();
                    if (!TextUtils.isEmpty(subAnalysis)) {
                        analysisBuilder.append("<span style=\"color:#333333;\">")
                                .append(lang == 2 ? "【小題" : "【小题")
                                .append(i + 1)
                                .append("】</span><span style=\"color:#262626;\">")
                                .append(subAnalysis)
                                .append("</span></br>");
                    }
                }
                answer = ansBuilder.toString();
                analysis = analysis + analysisBuilder.toString();
            }

            // Joins the knowledge point names with 、. The separator is added only once the builder
            // already holds text, so ["a","b"] gives "a、b". A null list leaves the builder empty,
            // and the knowledge section is then omitted.
            StringBuilder knowledgeBuilder = new StringBuilder();
            List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> knowledge = data.getRelationKnowledgePoints();
            if (knowledge != null) {
                for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean kp : knowledge) {
                    if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                    knowledgeBuilder.append(kp.getKnowledgeName());
                }
            }

            if (!TextUtils.isEmpty(answer)) {
                String displayAnswer = answer;
                // Answers containing this fixed marker phrase have their px line-heights of 14 to
                // 29 removed, so they use the page's own line spacing.
                if (displayAnswer.contains("本题由题拍拍认证答题官解答")) {
                    displayAnswer = stripLineHeight(displayAnswer);
                }
                // Sections come out in a fixed order: answer, solution, analysis, comment,
                // knowledge. A section whose text is empty or null is omitted, because
                // TextUtils.isEmpty treats both as empty.
                result += sectionBlock("答案", displayAnswer);
            }
            if (!TextUtils.isEmpty(solution)) result += sectionBlock("解答", solution);
            if (!TextUtils.isEmpty(analysis)) result += sectionBlock("分析", analysis);
            if (!TextUtils.isEmpty(explanation)) result += sectionBlock(lang == 2 ? "點評" : "点评", explanation);
            // TextUtils.isEmpty accepts any CharSequence, so the builder is tested directly
            // without calling toString.
            if (!TextUtils.isEmpty(knowledgeBuilder)) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeBuilder.toString());
        }

        return result;
    }

    // ---- 页面输出方法 ----

    /**
     * 题目页,含字体大小样式
     */
    public String buildPageHtml(SearchQuestionsBean.DataBean data, int fontSize) {
        // Builds a standalone page rather than using htmlHeader and the footers, so it has no dd
        // function and no Android callback. getCss and getJs must both return non-null
        // collections, because they are iterated without a check.
        StringBuilder sb = new StringBuilder();
        String styles = fontSizeStyles(fontSize);
        sb.append("<html>")
                .append("<head>")
                .append("<meta charset=\"UTF-8\">");
        for (String css : data.getCss()) {
            sb.append("<link rel='stylesheet' href='").append(css).append("' />");
        }
        for (String js : data.getJs()) {
            sb.append("<script src='").append(js).append("'></script>");
        }
        // Loads the local unstructure.js, then MathJax with $…$ and (…) as inline TeX delimiters
        // and SVG output, then the font-size CSS from fontSizeStyles. The fontSize value also sets
        // the wrapping div's pixel size with 200% line height.
        sb.append("<script  src='").append("file:///android_asset/").append("unstructure.js'></script>")
                .append("<script type=\"text/javascript\" src=\"https://lib.baomitu.com/mathjax/2.4.0/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"> </script>")
                .append("<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({tex2jax: { inlineMath: [['$','$'],['(',')']]},jax:[\"input/MathML\",\"output/SVG\"],showProcessingMessages: false, messageStyle: \"none\",extensions:[\"mml2jax.js\",\"MathEvents.js\"],SVG:{scale:30},\"HTML-CSS\":{ linebreaks: { automatic: true } },SVG: { linebreaks: { automatic: true } } });</script> ")
                .append("<style type='text/css'> u{color: darkblue} p { margin: 0;padding: 0;}" + styles + "</style>")
                .append("<style>img{max-width:100% !important;height:auto;}</style>")
                .append("</head>")
                .append("<body style=\"word-wrap:break-word; font-family:Arial;background:#ffffff;margin:0;padding:0\">")
                .append("<div  style=\"font-size:" + fontSize + "px;line-height:200%;\"> ")
                .append(stripFontSize(buildQuestionBody(data)))
                .append("</div>")
                .append("</body></html>");
        return sb.toString();
    }

    /**
     * Builds the question part shared by page builders: a green bar, a localized "题目" title, a
     * difficulty star image, the question content, then either its options or its numbered
     * sub-questions. The returned fragment has no html or head wrapper.
     */
    private String buildQuestionBody(SearchQuestionsBean.DataBean data) {
        String difficultyName = data.getDiffName();
        // The difficulty name becomes a star count. An empty or unrecognized name gives 1, so one
        // star is shown. Levels outside 1 to 5, such as the result of a small numeric name minus
        // 16, show no star image.
        int diff = parseDifficultyLevel(difficultyName);
        String starMark = "";
        if (diff == 1) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star1.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 2) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star2.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 3) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star3.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 4) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star4.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 5) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star5.png\" style=\"width: 95px;height: 16px; \" /></br>";
        }

        String questionContent = data.getContent();
        questionContent = questionContent.replace("class=\"MathJye\" mathtag=\"math\"", "");
        // The body starts from the model's raw content. Options or sub-questions are appended
        // after it.
        StringBuilder sb = new StringBuilder(data.getContent());
        List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();

        // 选项处理
        if (subQuestions.size() == 0) {
            List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
            if (options != null && options.size() > 0) {
                // Layout is chosen per option. With fewer than 8 options, every option uses the
                // table layout. With 8 or more, only options that contain an image use the table
                // and the rest use optionLine.
                for (int i = 0; i < options.size(); i++) {
                    String optionHtml;
                    if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                        optionHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                    } else {
                        optionHtml = optionLine(i, options.get(i).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optionHtml)) sb.append(optionHtml);
                }
            }
        } else {
            // Each sub-question is shown as a 【小题n】 label and its content, then its options laid
            // out by the same rule as top-level options, then an extra break to space it from the
            // next sub-question.
            StringBuilder accumulator = new StringBuilder();
            int lang = LanguageManager.getInstance().getCurrentLanguageId();
            for (int i = 0; i < subQuestions.size(); i++) {
                StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                String subContent = sub.getContent();
                accumulator.append("<span style=\"color:#333333;\">")
                        .append(lang == 2 ? "【小題" : "【小题")
                        .append(i + 1)
                        .append("】</span><span style=\"color:#262626;\">")
                        .append(subContent)
                        .append("</span></br>");
                List<StructuredQuestionsBean.DataBean.SubQuestionsBean.OptionBean> subOptions = sub.getOption();
                // Each sub-question's getOption must return a list, because size() is called on it
                // without a null check.
                for (int j = 0; j < subOptions.size(); j++) {
                    String optHtml;
                    if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                        optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                    } else {
                        optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optHtml)) accumulator.append(optHtml);
                }
                accumulator.append("</br>");
            }
            sb.append(accumulator.toString());
        }

        int lang = LanguageManager.getInstance().getCurrentLanguageId();
        // Puts the green bar and the localized title before the star image and body. lang 2
        // selects the traditional-character title.
        String body = "<span style=\"color:#07C160;\">▎</span>"
                + "<font style=\"color:#000000;\"> <strong>"
                + (lang == 2 ? "題目" : "题目")
                + "</strong> </font>" + starMark
                + sb.toString();
        return body;
    }

    /**
     * 带难度星级的题目页
     */
    public String buildStarQuestionHtml(SearchQuestionsBean.DataBean data, int diff) {
        // Unlike buildQuestionBody, the caller supplies the star level directly, and the result is
        // a full page wrapped in htmlHeader and jsBridgeFooter.
        String questionContent = data.getContent();
        questionContent = questionContent.replace("class=\"MathJye\" mathtag=\"math\"", "");

        String starMark = "";
        if (diff == 1) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star1.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 2) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star2.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 3) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star3.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 4) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star4.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 5) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star5.png\" style=\"width: 95px;height: 16px; \" /></br>";
        }

        StringBuilder sb = new StringBuilder();
        // Opens a div with 200% line height around the content. Font sizes of 14 to 29 px are
        // removed from the main content so it follows the page's base size.
        sb.append("<div  style=\"line-height:200%;\"> ");
        sb.append(stripFontSize(data.getContent()));
        List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();

        // Options and sub-questions are laid out by the same rules as in buildQuestionBody.
        if (subQuestions.size() == 0) {
            List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    String optHtml;
                    if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                        optHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                    } else {
                        optHtml = optionLine(i, options.get(i).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optHtml)) sb.append(optHtml);
                }
            }
        } else {
            StringBuilder accumulator = new StringBuilder();
            int lang = LanguageManager.getInstance().getCurrentLanguageId();
            for (int i = 0; i < subQuestions.size(); i++) {
                StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                String subContent = sub.getContent();
                accumulator.append("<span style=\"color:#333333;\">")
                        .append(lang == 2 ? "【小題" : "【小题")
                        .append(i + 1)
                        .append("】</span><span style=\"color:#262626;\">")
                        .append(subContent)
                        .append("</span></br>");
                List<StructuredQuestionsBean.DataBean.SubQuestionsBean.OptionBean> subOptions = sub.getOption();
                for (int j = 0; j < subOptions.size(); j++) {
                    String optHtml;
                    if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                        optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                    } else {
                        optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optHtml)) accumulator.append(optHtml);
                }
                accumulator.append("</br>");
            }
            sb.append(accumulator.toString());
            // In the sub-question branch, the line-height div opened earlier is closed after the
            // sub-question list.
            sb.append("</div>");
        }

        int lang = LanguageManager.getInstance().getCurrentLanguageId();
        String body = "<span style=\"color:#07C160;\">▎</span>"
                + "<font style=\"color:#000000;\"> <strong>"
                + (lang == 2 ? "題目" : "题目")
                + "</strong> </font>" + starMark
                + sb.toString();

        // Puts the bar, title and star image before the built content and wraps everything with
        // htmlHeader and jsBridgeFooter. The page's dd therefore calls back into the app.
        return htmlHeader() + body + jsBridgeFooter();
    }

    /**
     * 题目详情页
     */
    public String buildDetailHtml(Object model) {
        // Builds a full detail page for whichever supported model is passed. A model of any other
        // type, or null, yields only the header and footer around an empty body.
        String result = "";
        int lang = LanguageManager.getInstance().getCurrentLanguageId();

        if (model instanceof SearchQuestionsBean.DataBean) {
            SearchQuestionsBean.DataBean data = (SearchQuestionsBean.DataBean) model;
            String answer = "";
            String solution = "";
            String analysis = "";
            String explanation = "";
            String knowledgeText = "";
            String difficultyName = data.getDiffName();
            // The star image is chosen from the parsed difficulty: levels 1 to 5 map to one of
            // five images, and anything else leaves the mark empty.
            int diff = parseDifficultyLevel(difficultyName);

            String starMark = "";
            if (diff == 1) {
                starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star1.png\" style=\"width: 95px;height: 16px; \" /></br>";
            } else if (diff == 2) {
                starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star2.png\" style=\"width: 95px;height: 16px; \" /></br>";
            } else if (diff == 3) {
                starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star3.png\" style=\"width: 95px;height: 16px; \" /></br>";
            } else if (diff == 4) {
                starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star4.png\" style=\"width: 95px;height: 16px; \" /></br>";
            } else if (diff == 5) {
                starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star5.png\" style=\"width: 95px;height: 16px; \" /></br>";
            }

            solution = data.getSolution();
            analysis = data.getAnalysis();
            explanation = data.getComment();
            StringBuilder sb = new StringBuilder(data.getContent());
            List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();

            // Without sub-questions, options go after the content and the answer is the model's
            // own answer. With sub-questions, the answer and analysis gain labelled per-sub parts
            // and each sub's content and options follow the main content.
            if (subQuestions.size() == 0) {
                answer = data.getAnswer();
                List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        String optHtml;
                        if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                            optHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                        } else {
                            optHtml = optionLine(i, options.get(i).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) sb.append(optHtml);
                    }
                }
            } else {
                StringBuilder ansBuilder = new StringBuilder();
                StringBuilder solBuilder = new StringBuilder();
                StringBuilder analBuilder = new StringBuilder();
                StringBuilder commBuilder = new StringBuilder();
                StringBuilder questionBuilder = new StringBuilder();
                for (int i = 0; i < subQuestions.size(); i++) {
                    StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                    ansBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(sub.getAnswer())
                            .append("</span></br>");
                    String subAnalysis = sub.getAnalysis();
                    if (!TextUtils.isEmpty(subAnalysis)) {
                        analBuilder.append("<span style=\"color:#333333;\">")
                                .append(lang == 2 ? "【小題" : "【小题")
                                .append(i + 1)
                                .append("】</span><span style=\"color:#262626;\">")
                                .append(subAnalysis)
                                .append("</span></br>");
                    }
                    // 子题目内容
                    String subQuestionContent = sub.getContent();
                    questionBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(subQuestionContent)
                            .append("</span></br>");
                    List<StructuredQuestionsBean.DataBean.SubQuestionsBean.OptionBean> subOptions = sub.getOption();
                    for (int j = 0; j < subOptions.size(); j++) {
                        String optHtml;
                        if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                            optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                        } else {
                            optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) questionBuilder.append(optHtml);
                    }
                    questionBuilder.append("</br>");
                }
                answer = ansBuilder.toString();
                solution = solution + solBuilder.toString();
                analysis = analysis + analBuilder.toString();
                explanation = explanation + commBuilder.toString();
                sb.append(questionBuilder.toString());
            }

            String body = sb.toString();
            StringBuilder knowledgeBuilder = new StringBuilder();
            List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> knowledge = data.getRelationKnowledgePoints();
            if (knowledge != null) {
                for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean kp : knowledge) {
                    if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                    knowledgeBuilder.append(kp.getKnowledgeName());
                }
            }
            knowledgeText = knowledgeBuilder.toString();

            // The question block appears only when the assembled body is non-empty. The knowledge
            // section is also gated on the body, not on knowledgeText, so its heading shows even
            // when there are no names to list.
            if (!TextUtils.isEmpty(body)) {
                result += "<span style=\"color:#07C160;\">▎</span>"
                        + "<font style=\"color:#000000;\"> <strong>"
                        + (lang == 2 ? "題目" : "题目")
                        + "</strong> </font>" + starMark
                        + body;
            }
            // The answer and comment sections get an extra leading break to separate them from the
            // block above. Each of these sections is skipped when its text is empty.
            if (!TextUtils.isEmpty(answer)) result += "</br>" + sectionBlock("答案", answer);
            if (!TextUtils.isEmpty(solution)) result += sectionBlock("解答", solution);
            if (!TextUtils.isEmpty(analysis)) result += sectionBlock("分析", analysis);
            if (!TextUtils.isEmpty(explanation)) result += "</br>" + sectionBlock(lang == 2 ? "點評" : "点评", explanation);
            if (!TextUtils.isEmpty(body)) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeText);

        } else if (model instanceof OnGetQuestionInfoEntity) {
            OnGetQuestionInfoEntity entity = (OnGetQuestionInfoEntity) model;
            StringBuilder sb = new StringBuilder();
            List<OnGetQuestionInfoEntity.QuestionChilds> childQuestions = entity.getQuestionChilds();
            // For OnGetQuestionInfoEntity, each part is added when it has text or when child
            // questions exist, because the children supply their own answers and parses. The
            // knowledge part depends only on the knowledge field. Each helper wraps its part in
            // htmlHeader and a footer itself, and those strings are concatenated here.
            if (!TextUtils.isEmpty(entity.getQuesBody()) || childQuestions.size() != 0) {
                sb.append(buildEntityQuestion(0, entity));
            }
            if (!TextUtils.isEmpty(entity.getQuesAnswer()) || childQuestions.size() != 0) {
                sb.append(buildEntityPart(1, entity));
            }
            if (!TextUtils.isEmpty(entity.getQuesParse()) || childQuestions.size() != 0) {
                sb.append(buildEntityPart(2, entity));
            }
            if (!TextUtils.isEmpty(entity.getKnowledge())) {
                sb.append(buildEntityPart(3, entity));
            }
            result = sb.toString();
        } else if (model instanceof QuestionBean) {
            QuestionBean bean = (QuestionBean) model;
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(bean.getQuesAnswer())) {
                sb.append(buildQuestionBeanPart(1, bean));
            }
            if (!TextUtils.isEmpty(bean.getQuesParse())) {
                sb.append(buildQuestionBeanPart(2, bean));
            }
            // getKnowledge must be non-null, because toString is called on it before the emptiness
            // test.
            if (!TextUtils.isEmpty(bean.getKnowledge().toString())) {
                sb.append(buildQuestionBeanPart(3, bean));
            }
            result = sb.toString();
        }

        // QuestionBean pages use the wider-margin header and the image-rescaling footer. Every
        // other model uses htmlHeader and the callback footer.
        if (model instanceof QuestionBean) {
            return htmlHeaderWithMargin() + result + mathJaxFooter();
        }
        return htmlHeader() + result + jsBridgeFooter();
    }

    /**
     * 答案区详情页(答案/解答/分析/点评/知识点)
     */
    public String buildSimpleDetailHtml(Object model) {
        // Builds a page with the answer-side sections but no question text. The option loops below
        // build strings that are never added to the output.
        String result = "";
        int lang = LanguageManager.getInstance().getCurrentLanguageId();

        if (model instanceof SearchQuestionsBean.DataBean) {
            SearchQuestionsBean.DataBean data = (SearchQuestionsBean.DataBean) model;
            String answer = "";
            String solution = data.getSolution();
            String analysis = data.getAnalysis();
            String explanation = data.getComment();
            String mainContent = data.getContent();
            List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();
            StringBuilder sb = new StringBuilder(mainContent);

            // For SearchQuestionsBean.DataBean this branch follows buildAnswerSections, except
            // that no line-height stripping is applied to marked answers.
            if (subQuestions.size() == 0) {
                answer = data.getAnswer();
                List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        String optStr;
                        if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                            optStr = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                        } else {
                            optStr = optionLine(i, options.get(i).getOptionValue());
                        }
                        TextUtils.isEmpty(optStr);
                    }
                }
            } else {
                StringBuilder ansBuilder = new StringBuilder();
                StringBuilder analysisBuilder = new StringBuilder();
                for (int i = 0; i < subQuestions.size(); i++) {
                    StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                    ansBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(sub.getAnswer())
                            .append("</span></br>");
                    String subAnalysis = sub.getAnalysis();
                    if (!TextUtils.isEmpty(subAnalysis)) {
                        analysisBuilder.append("<span style=\"color:#333333;\">")
                                .append(lang == 2 ? "【小題" : "【小题")
                                .append(i + 1)
                                .append("】</span><span style=\"color:#262626;\">")
                                .append(subAnalysis)
                                .append("</span></br>");
                    }
                }
                answer = ansBuilder.toString();
                analysis = analysis + analysisBuilder.toString();
            }

            StringBuilder knowledgeBuilder = new StringBuilder();
            List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> knowledge = data.getRelationKnowledgePoints();
            if (knowledge != null) {
                for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean kp : knowledge) {
                    if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                    knowledgeBuilder.append(kp.getKnowledgeName());
                }
            }

            if (!TextUtils.isEmpty(answer)) result += sectionBlock("答案", answer);
            if (!TextUtils.isEmpty(solution)) result += sectionBlock("解答", solution);
            if (!TextUtils.isEmpty(analysis)) result += sectionBlock("分析", analysis);
            if (!TextUtils.isEmpty(explanation)) result += sectionBlock(lang == 2 ? "點評" : "点评", explanation);
            if (!TextUtils.isEmpty(knowledgeBuilder)) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeBuilder.toString());

        } else if (model instanceof StructuredQuestionsBean.DataBean) {
            StructuredQuestionsBean.DataBean data = (StructuredQuestionsBean.DataBean) model;
            String answer = "";
            String analysis = data.getAnalysis();
            String mainContent = data.getContent();
            List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();
            StringBuilder sb = new StringBuilder(mainContent);

            if (subQuestions.size() == 0) {
                answer = data.getAnswer();
                List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        String optStr;
                        if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                            optStr = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                        } else {
                            optStr = optionLine(i, options.get(i).getOptionValue());
                        }
                        TextUtils.isEmpty(optStr);
                    }
                }
            } else {
                StringBuilder ansBuilder = new StringBuilder();
                StringBuilder analysisBuilder = new StringBuilder();
                for (int i = 0; i < subQuestions.size(); i++) {
                    StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                    ansBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(sub.getAnswer())
                            .append("</span></br>");
                    String subAnalysis = sub.getAnalysis();
                    if (!TextUtils.isEmpty(subAnalysis)) {
                        analysisBuilder.append("<span style=\"color:#333333;\">")
                                .append(lang == 2 ? "【小題" : "【小题")
                                .append(i + 1)
                                .append("】</span><span style=\"color:#262626;\">")
                                .append(subAnalysis)
                                .append("</span></br>");
                    }
                }
                answer = ansBuilder.toString();
                analysis = analysis + analysisBuilder.toString();
            }

            StringBuilder knowledgeBuilder = new StringBuilder();
            List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> knowledge = data.getRelationKnowledgePoints();
            if (knowledge != null) {
                for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean kp : knowledge) {
                    if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                    knowledgeBuilder.append(kp.getKnowledgeName());
                }
            }

            if (!TextUtils.isEmpty(answer)) result += sectionBlock("答案", answer);
            if (!TextUtils.isEmpty(analysis)) result += sectionBlock("解答", analysis);
            if (!TextUtils.isEmpty(knowledgeBuilder)) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeBuilder.toString());
        }

        // Removes px font sizes from the whole result at once, so every section follows the
        // line-height div and the page's base size.
        result = stripFontSize(result);
        return htmlHeader() + "<div  style=\"line-height:200%;\"> " + result + "</div>" + jsBridgeFooter();
    }

    /**
     * 按开关选择显示各区块的详情页
     */
    public String buildSectionsHtml(Object model, boolean showQuestion, boolean showAnswer,
                                     boolean showSolution, boolean showAnalysis,
                                     boolean showComment, boolean showKnowledge) {
        // Like buildDetailHtml, but each section is controlled by its own flag. A section whose
        // flag is true is emitted even when its text is empty, so callers get a stable layout.
        // Supported models are SearchQuestionsBean.DataBean, StructuredQuestionsBean.DataBean,
        // TopicData, OnGetQuestionInfoEntity, QuestionBean and SearchQuestionBean.
        String result = "";
        int lang = LanguageManager.getInstance().getCurrentLanguageId();

        if (model instanceof SearchQuestionsBean.DataBean) {
            SearchQuestionsBean.DataBean data = (SearchQuestionsBean.DataBean) model;
            String answer = "";
            String solution = "";
            String analysis = "";
            String explanation = "";
            String knowledgeText = "";

            solution = data.getSolution();
            analysis = data.getAnalysis();
            explanation = data.getComment();
            StringBuilder sb = new StringBuilder(data.getContent());
            List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();

            if (subQuestions.size() == 0) {
                answer = data.getAnswer();
                List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        String optHtml;
                        if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                            optHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                        } else {
                            optHtml = optionLine(i, options.get(i).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) sb.append(optHtml);
                    }
                }
            } else {
                StringBuilder ansBuilder = new StringBuilder();
                StringBuilder solBuilder = new StringBuilder();
                StringBuilder analBuilder = new StringBuilder();
                StringBuilder commBuilder = new StringBuilder();
                StringBuilder questionBuilder = new StringBuilder();
                for (int i = 0; i < subQuestions.size(); i++) {
                    StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                    ansBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(sub.getAnswer())
                            .append("</span></br>");
                    String subAnalysis = sub.getAnalysis();
                    if (!TextUtils.isEmpty(subAnalysis)) {
                        analBuilder.append("<span style=\"color:#333333;\">")
                                .append(lang == 2 ? "【小題" : "【小题")
                                .append(i + 1)
                                .append("】</span><span style=\"color:#262626;\">")
                                .append(subAnalysis)
                                .append("</span></br>");
                    }
                    // 子题目内容
                    String subQuestionContent = sub.getContent();
                    questionBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(subQuestionContent)
                            .append("</span></br>");
                    List<StructuredQuestionsBean.DataBean.SubQuestionsBean.OptionBean> subOptions = sub.getOption();
                    for (int j = 0; j < subOptions.size(); j++) {
                        String optHtml;
                        if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                            optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                        } else {
                            optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) questionBuilder.append(optHtml);
                    }
                    questionBuilder.append("</br>");
                }
                answer = ansBuilder.toString();
                solution = solution + solBuilder.toString();
                analysis = analysis + analBuilder.toString();
                explanation = explanation + commBuilder.toString();
                sb.append(questionBuilder.toString());
            }

            String body = sb.toString();
            StringBuilder knowledgeBuilder = new StringBuilder();
            List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> knowledge = data.getRelationKnowledgePoints();
            if (knowledge != null) {
                for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean kp : knowledge) {
                    if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                    knowledgeBuilder.append(kp.getKnowledgeName());
                }
            }
            knowledgeText = knowledgeBuilder.toString();

            // The question section wraps the assembled body, meaning the content plus options or
            // sub-questions, in a standard section block with a localized title.
            if (showQuestion) {
                result += sectionBlock(lang == 2 ? "題目" : "题目", body);
            }
            if (showAnswer) result += "</br>" + sectionBlock("答案", answer);
            if (showSolution) result += sectionBlock("解答", solution);
            if (showAnalysis) result += sectionBlock("分析", analysis);
            if (showComment) result += "</br>" + sectionBlock(lang == 2 ? "點評" : "点评", explanation);
            if (showKnowledge) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeText);

        } else if (model instanceof StructuredQuestionsBean.DataBean) {
            StructuredQuestionsBean.DataBean data = (StructuredQuestionsBean.DataBean) model;
            String answer = "";
            String solution = "";
            String analysis = "";
            String explanation = "";
            String knowledgeText = "";

            // For structured models the comment text comes from getExplanation, while search
            // models use getComment.
            solution = data.getSolution();
            analysis = data.getAnalysis();
            explanation = data.getExplanation();
            StringBuilder sb = new StringBuilder(data.getContent());
            List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();

            if (subQuestions.size() == 0) {
                answer = data.getAnswer();
                List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        String optHtml;
                        if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                            optHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                        } else {
                            optHtml = optionLine(i, options.get(i).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) sb.append(optHtml);
                    }
                }
            } else {
                StringBuilder ansBuilder = new StringBuilder();
                StringBuilder solBuilder = new StringBuilder();
                StringBuilder analBuilder = new StringBuilder();
                StringBuilder commBuilder = new StringBuilder();
                StringBuilder questionBuilder = new StringBuilder();
                for (int i = 0; i < subQuestions.size(); i++) {
                    StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                    ansBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(sub.getAnswer())
                            .append("</span></br>");
                    String subAnalysis = sub.getAnalysis();
                    if (!TextUtils.isEmpty(subAnalysis)) {
                        analBuilder.append("<span style=\"color:#333333;\">")
                                .append(lang == 2 ? "【小題" : "【小题")
                                .append(i + 1)
                                .append("】</span><span style=\"color:#262626;\">")
                                .append(subAnalysis)
                                .append("</span></br>");
                    }
                    // 子题目内容
                    String subQuestionContent = sub.getContent();
                    questionBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(subQuestionContent)
                            .append("</span></br>");
                    List<StructuredQuestionsBean.DataBean.SubQuestionsBean.OptionBean> subOptions = sub.getOption();
                    for (int j = 0; j < subOptions.size(); j++) {
                        String optHtml;
                        if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                            optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                        } else {
                            optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) questionBuilder.append(optHtml);
                    }
                    questionBuilder.append("</br>");
                }
                answer = ansBuilder.toString();
                solution = solution + solBuilder.toString();
                analysis = analysis + analBuilder.toString();
                explanation = explanation + commBuilder.toString();
                sb.append(questionBuilder.toString());
            }

            String body = sb.toString();
            StringBuilder knowledgeBuilder = new StringBuilder();
            List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> knowledge = data.getRelationKnowledgePoints();
            if (knowledge != null) {
                for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean kp : knowledge) {
                    if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                    knowledgeBuilder.append(kp.getKnowledgeName());
                }
            }
            knowledgeText = knowledgeBuilder.toString();

            if (showQuestion) {
                result += sectionBlock(lang == 2 ? "題目" : "题目", body);
            }
            if (showAnswer) result += "</br>" + sectionBlock("答案", answer);
            if (showSolution) result += sectionBlock("解答", solution);
            if (showAnalysis) result += sectionBlock("分析", analysis);
            if (showComment) result += "</br>" + sectionBlock(lang == 2 ? "點評" : "点评", explanation);
            if (showKnowledge) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeText);

        } else if (model instanceof TopicData) {
            // TopicData keeps options as JSON. The top-level options string is parsed by
            // buildOptionsHtml, and each child's option object is first serialized with Gson.
            // getContent, getQuesChilds and getOptions must be non-null, because they are used
            // without checks.
            TopicData data = (TopicData) model;
            StringBuilder sb = new StringBuilder(data.getContent());
            List<TopicData.QuestionChilds> questionChilds = data.getQuesChilds();
            StringBuilder questionBuilder = new StringBuilder();

            if (questionChilds.size() != 0) {
                for (int i = 0; i < questionChilds.size(); i++) {
                    TopicData.QuestionChilds child = questionChilds.get(i);
                    String questionBody = child.getQuesBody();
                    questionBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(questionBody)
                            .append("</span></br>");
                    Object optionsObj = child.getOption();
                    if (optionsObj != null) {
                        // A child whose options fail to serialize or render is logged and skipped.
                        // Its label and body stay in the output, so one bad child does not stop
                        // the others.
                        try {
                            String optionsJson = new Gson().toJson(optionsObj);
                            if (!TextUtils.isEmpty(optionsJson)) {
                                questionBuilder.append(buildOptionsHtml(optionsJson));
                                questionBuilder.append("</br>");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    questionBuilder.append("</br>");
                }
            }

            // Order is content, then top-level options, then sub-questions. Only the question
            // section exists for TopicData, so the other flags have no effect here.
            StringBuilder questionHtml = sb.append(buildOptionsHtml(data.getOptions())).append(questionBuilder.toString());
            if (showQuestion) {
                result += sectionBlock(lang == 2 ? "題目" : "题目", questionHtml.toString());
            }
        } else if (model instanceof OnGetQuestionInfoEntity) {
            OnGetQuestionInfoEntity entity = (OnGetQuestionInfoEntity) model;
            StringBuilder sb = new StringBuilder();
            // For this entity, only the question, answer, solution and knowledge flags select
            // parts. Each part is a full page from buildEntityQuestion or buildEntityPart.
            if (showQuestion) {
                sb.append(buildEntityQuestion(0, entity));
            }
            if (showAnswer) {
                sb.append(buildEntityPart(1, entity));
            }
            if (showSolution) {
                sb.append(buildEntityPart(2, entity));
            }
            if (showKnowledge) {
                sb.append(buildEntityPart(3, entity));
            }
            result = sb.toString();
        } else if (model instanceof QuestionBean) {
            QuestionBean bean = (QuestionBean) model;
            StringBuilder sb = new StringBuilder();
            // For QuestionBean the question part is added whenever the body is non-empty, whatever
            // showQuestion says. The other parts need both their flag and non-empty text.
            if (!TextUtils.isEmpty(bean.getQuesBody())) {
                sb.append(buildQuestionBeanPart(0, bean));
            }
            if (showAnswer && !TextUtils.isEmpty(bean.getQuesAnswer())) {
                sb.append(buildQuestionBeanPart(1, bean));
            }
            if (showSolution && !TextUtils.isEmpty(bean.getQuesParse())) {
                sb.append(buildQuestionBeanPart(2, bean));
            }
            if (showKnowledge && !TextUtils.isEmpty(bean.getKnowledge().toString())) {
                sb.append(buildQuestionBeanPart(3, bean));
            }
            result = sb.toString();
        } else if (model instanceof SearchQuestionBean) {
            // SearchQuestionBean is handled like the search data bean, but with its own nested
            // types for sub-questions, options and knowledge.
            SearchQuestionBean data = (SearchQuestionBean) model;
            String answer = "";
            String solution = "";
            String analysis = "";
            String explanation = "";
            String knowledgeText = "";

            solution = data.getSolution();
            analysis = data.getAnalysis();
            explanation = data.getComment();
            StringBuilder sb = new StringBuilder(data.getContent());
            List<SearchQuestionBean.SubQuestions> subQuestions = data.getSubQuestions();

            if (subQuestions.size() == 0) {
                answer = data.getAnswer();
                List<SearchKeyValue> options = data.getOption();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        String optHtml;
                        if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                            optHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                        } else {
                            optHtml = optionLine(i, options.get(i).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) sb.append(optHtml);
                    }
                }
            } else {
                StringBuilder ansBuilder = new StringBuilder();
                StringBuilder solBuilder = new StringBuilder();
                StringBuilder analBuilder = new StringBuilder();
                StringBuilder commBuilder = new StringBuilder();
                StringBuilder questionBuilder = new StringBuilder();
                for (int i = 0; i < subQuestions.size(); i++) {
                    SearchQuestionBean.SubQuestions sub = subQuestions.get(i);
                    ansBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(sub.getAnswer())
                            .append("</span></br>");
                    String subAnalysis = sub.getAnalysis();
                    if (!TextUtils.isEmpty(subAnalysis)) {
                        analBuilder.append("<span style=\"color:#333333;\">")
                                .append(lang == 2 ? "【小題" : "【小题")
                                .append(i + 1)
                                .append("】</span><span style=\"color:#262626;\">")
                                .append(subAnalysis)
                                .append("</span></br>");
                    }
                    // 子题目内容
                    String subQuestionContent = sub.getContent();
                    questionBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(subQuestionContent)
                            .append("</span></br>");
                    List<SearchQuestionBean.OptionBean> subOptions = sub.getOption();
                    for (int j = 0; j < subOptions.size(); j++) {
                        String optHtml;
                        if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                            optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                        } else {
                            optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                        }
                        if (!TextUtils.isEmpty(optHtml)) questionBuilder.append(optHtml);
                    }
                    questionBuilder.append("</br>");
                }
                answer = ansBuilder.toString();
                solution = solution + solBuilder.toString();
                analysis = analysis + analBuilder.toString();
                explanation = explanation + commBuilder.toString();
                sb.append(questionBuilder.toString());
            }

            String body = sb.toString();
            StringBuilder knowledgeBuilder = new StringBuilder();
            List<SearchQuestionBean.Knowledge> knowledge = data.getRelationKnowledgePoints();
            if (knowledge != null) {
                for (SearchQuestionBean.Knowledge kp : knowledge) {
                    if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                    knowledgeBuilder.append(kp.getKnowledgeName());
                }
            }
            knowledgeText = knowledgeBuilder.toString();

            if (showQuestion) {
                result += sectionBlock(lang == 2 ? "題目" : "题目", body);
            }
            if (showAnswer) result += "</br>" + sectionBlock("答案", answer);
            if (showSolution) result += sectionBlock("解答", solution);
            if (showAnalysis) result += sectionBlock("分析", analysis);
            if (showComment) result += "</br>" + sectionBlock(lang == 2 ? "點評" : "点评", explanation);
            if (showKnowledge) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeText);
        }

        // QuestionBean output uses the wider-margin header and the image-rescaling footer. Every
        // other model uses htmlHeader and the callback footer.
        if (model instanceof QuestionBean) {
            return htmlHeaderWithMargin() + result + mathJaxFooter();
        }
        return htmlHeader() + result + jsBridgeFooter();
    }

    /**
     * 按开关显示各区块的完整页面,含字体大小样式
     */
    public String buildFullPageHtml(Object model, boolean showQuestion, boolean showAnswer,
                                     boolean showSolution, boolean showAnalysis,
                                     boolean showComment, boolean showKnowledge, int fontSize) {
        // The model is cast without a type check, so any model that is not
        // SearchQuestionsBean.DataBean throws ClassCastException here.
        SearchQuestionsBean.DataBean data = (SearchQuestionsBean.DataBean) model;
        Logger.log("fontSize = " + fontSize);
        String result = "";

        String answer = "";
        String solution = "";
        String analysis = "";
        String explanation = "";
        String knowledgeText = "";

        analysis = data.getAnalysis();
        StringBuilder sb = new StringBuilder(data.getContent());
        List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();
        int lang = LanguageManager.getInstance().getCurrentLanguageId();

        // Without sub-questions, the answer, solution and explanation come from the model
        // directly. With sub-questions, the solution and explanation also come from the model, the
        // answer is rebuilt from the labelled sub-answers, and sub-analyses are appended to the
        // analysis.
        if (subQuestions.size() == 0) {
            answer = data.getAnswer();
            solution = data.getSolution();
            explanation = data.getExplanation();
            List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
            if (options != null && options.size() > 0) {
                for (int i = 0; i < options.size(); i++) {
                    String optHtml;
                    if (options.size() < 8 || options.get(i).getOptionValue().contains("<img")) {
                        optHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                    } else {
                        optHtml = optionLine(i, options.get(i).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optHtml)) sb.append(optHtml);
                }
            }
        } else {
            StringBuilder ansBuilder = new StringBuilder();
            StringBuilder solBuilder = new StringBuilder();
            StringBuilder analBuilder = new StringBuilder();
            StringBuilder commBuilder = new StringBuilder();
            StringBuilder questionBuilder = new StringBuilder();
            for (int i = 0; i < subQuestions.size(); i++) {
                StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                ansBuilder.append("<span style=\"color:#333333;\">")
                        .append(lang == 2 ? "【小題" : "【小题")
                        .append(i + 1)
                        .append("】</span><span style=\"color:#262626;\">")
                        .append(sub.getAnswer())
                        .append("</span></br>");
                String subAnalysis = sub.getAnalysis();
                if (!TextUtils.isEmpty(subAnalysis)) {
                    analBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(subAnalysis)
                            .append("</span></br>");
                }
                String subQuestionContent = sub.getContent();
                questionBuilder.append("<span style=\"color:#333333;\">")
                        .append(lang == 2 ? "【小題" : "【小题")
                        .append(i + 1)
                        .append("】</span><span style=\"color:#262626;\">")
                        .append(subQuestionContent)
                        .append("</span></br>");
                List<StructuredQuestionsBean.DataBean.SubQuestionsBean.OptionBean> subOptions = sub.getOption();
                for (int j = 0; j < subOptions.size(); j++) {
                    String optHtml;
                    if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                        optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                    } else {
                        optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optHtml)) questionBuilder.append(optHtml);
                }
                questionBuilder.append("</br>");
            }
            answer = ansBuilder.toString();
            solution = data.getSolution() + solBuilder.toString();
            analysis = analysis + analBuilder.toString();
            explanation = data.getExplanation() + commBuilder.toString();
            sb.append(questionBuilder.toString());
        }

        String body = sb.toString();
        StringBuilder knowledgeBuilder = new StringBuilder();

        List<StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean> knowledge = data.getRelationKnowledgePoints();
        if (knowledge != null) {
            for (StructuredQuestionsBean.DataBean.RelationKnowledgePointsBean kp : knowledge) {
                if (!TextUtils.isEmpty(knowledgeBuilder.toString())) knowledgeBuilder.append("、");
                knowledgeBuilder.append(kp.getKnowledgeName());
            }
        }
        knowledgeText = knowledgeBuilder.toString();

        if (showQuestion) {
            result += sectionBlock(lang == 2 ? "題目" : "题目", body);
        }
        if (showAnswer) {
            String displayAnswer = answer;
            // Answers containing the fixed marker phrase lose both their px font sizes and px
            // line-heights before display.
            if (displayAnswer.contains("本题由题拍拍认证答题官解答")) {
                displayAnswer = stripFontSize(displayAnswer);
                displayAnswer = stripLineHeight(displayAnswer);
            }
            result += "</br>" + sectionBlock("答案", displayAnswer);
        }
        if (showSolution) result += sectionBlock("解答", solution);
        if (showAnalysis) result += sectionBlock("分析", analysis);
        if (showComment) result += "</br>" + sectionBlock(lang == 2 ? "點評" : "点评", explanation);
        if (showKnowledge) result += sectionBlock(lang == 2 ? "知識點" : "知识点", knowledgeText);

        // The page head has the model's css and js links, unstructure.js and the font-size CSS,
        // but no MathJax script, unlike buildPageHtml. The flagged sections go inside a div with
        // the given pixel font size and 200% line height.
        StringBuilder html = new StringBuilder();
        String styles = fontSizeStyles(fontSize);
        html.append("<html>").append("<head>").append("<meta charset=\"UTF-8\">");
        for (String css : data.getCss()) {
            html.append("<link rel='stylesheet' href='").append(css).append("' />");
        }
        for (String js : data.getJs()) {
            html.append("<script src='").append(js).append("'></script>");
        }
        html.append("<script  src='").append("file:///android_asset/").append("unstructure.js'></script>")
                .append("<style type='text/css'> u{color: darkblue} p { margin: 0;padding: 0;}" + styles + "</style>")
                .append("<style>img{max-width:100% !important;height:auto;}</style>")
                .append("</head>")
                .append("<body style=\"word-wrap:break-word; font-family:Arial;background:#ffffff;margin:0;padding:0\">")
                .append("<div  style=\"font-size:" + fontSize + "px;line-height:200%;\"> ")
                .append(result)
                .append("</div>")
                .append("</body>")
                .append("</html>");
        return html.toString();
    }

    /**
     * 答案区页面,含字体大小样式
     */
    public String buildPageHtmlNoMath(SearchQuestionsBean.DataBean data, int fontSize) {
        // Same page shell as buildPageHtml but without MathJax and without image height:auto. Its
        // body holds only the answer-side sections from buildAnswerSections, with px font sizes
        // removed.
        StringBuilder sb = new StringBuilder();
        String styles = fontSizeStyles(fontSize);
        sb.append("<html>")
                .append("<head>")
                .append("<meta charset=\"UTF-8\">");
        for (String css : data.getCss()) {
            sb.append("<link rel='stylesheet' href='").append(css).append("' />");
        }
        for (String js : data.getJs()) {
            sb.append("<script src='").append(js).append("'></script>");
        }
        sb.append("<script  src='").append("file:///android_asset/").append("unstructure.js'></script>")
                .append("<style type='text/css'> u{color: darkblue} p { margin: 0;padding: 0;}" + styles + "</style>")
                .append("<style>img{max-width:100% !important;}</style>")
                .append("</head>")
                .append("<body style=\"word-wrap:break-word; font-family:Arial;background:#ffffff;margin:0;padding:0\">")
                .append("<div  style=\"font-size:" + fontSize + "px;line-height:200%;\"> ")
                .append(stripFontSize(buildAnswerSections(data)))
                .append("</div>")
                .append("</body>")
                .append("</html>");
        return sb.toString();
    }

    // ---- 选项处理 ----

    /**
     * 从JSON对象创建排序后的选项HTML
     */
    public String buildSortedOptionsHtml(String optionJson) {
        // Parses a JSON object of key to option text, sorts it into A, B, C, D order and renders
        // it as a keyed table. "[]" is handled first because an empty array is not a JSON object
        // and would fail to parse. optionJson must be non-null, because equals is called on it.
        List options = new ArrayList();
        try {
            if (optionJson.equals("[]")) return "";
            JSONObject jsonObj = new JSONObject(optionJson);
            Iterator iter = jsonObj.keys();
            while (iter.hasNext()) {
                KeyValue kv = new KeyValue();
                String key = (String) iter.next();
                kv.setKey(key);
                String value = jsonObj.getString(key);
                kv.setValue(value);
                options.add(kv);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }

        StringBuilder sb = new StringBuilder();
        if (options.size() > 0) {
            List sorted = sortOptions(options);
            if (sorted != null && sorted.size() > 0) {
                for (int i = 0; i < sorted.size(); i++) {
                    KeyValue opt = (KeyValue) sorted.get(i);
                    String key = opt.getKey();
                    String value = opt.getValue();
                    // An option is treated as wide, with a row to itself, when it contains an
                    // image or its visible length is above 8. Example: a value of `<span
                    // style="a">abcdefghij</span>` measures 11, so it is wide.
                    boolean wideOption = value.contains("<img") || visibleLength(value) > 8;
                    String cell = keyValueCell(i, i == sorted.size() - 1, wideOption, key, value);
                    if (!TextUtils.isEmpty(cell)) sb.append(cell);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 从JSON创建选项HTML
     */
    public String buildOptionsHtml(String optionJson) {
        // Renders options in the JSON's iteration order, with no sorting and no "[]" shortcut. A
        // parse error is logged and the options collected up to that point are still rendered.
        // Input that yields no options produces an empty string.
        List options = new ArrayList();
        try {
            JSONObject jsonObj = new JSONObject(optionJson);
            Iterator iter = jsonObj.keys();
            while (iter.hasNext()) {
                KeyValue kv = new KeyValue();
                String key = (String) iter.next();
                kv.setKey(key);
                String value = jsonObj.getString(key);
                kv.setValue(value);
                options.add(kv);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringBuilder sb = new StringBuilder();
        if (options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                KeyValue opt = (KeyValue) options.get(i);
                String key = opt.getKey();
                String value = opt.getValue();
                boolean wideOption = value.contains("<img") || visibleLength(value) > 8;
                String cell = keyValueCell(i, i == options.size() - 1, wideOption, key, value);
                if (!TextUtils.isEmpty(cell)) sb.append(cell);
            }
        }
        return sb.toString();
    }

    /**
     * 带序号的题目页
     */
    public String buildNumberedQuestion(int index, SearchQuestionsBean.DataBean data) {
        // Builds a numbered question page. The div's id "div" matches the footer CSS
        // div[id^="div"] span p:first-child, which makes the first paragraph inside each span
        // inline so the number, type and content read as one line. Displayed numbers start at
        // index + 1.
        StringBuilder sb = new StringBuilder();
        sb.append("<div id = 'div'>");
        sb.append("<span style=\"color:#3FAC33;\">▎</span>");
        sb.append("<span class=\"number_xxj\";style=\"color:#000000;\">" + (index + 1) + "、</span>");

        String typeName = "";
        // The type name comes from the TypeBean when it is present, and from the question-type
        // name field otherwise. An empty name omits the parenthesized type.
        StructuredQuestionsBean.DataBean.TypeBean typeBean = data.getType();
        if (typeBean != null) {
            typeName = typeBean.getName();
        } else {
            typeName = data.getQuesTypeName();
        }
        if (!TextUtils.isEmpty(typeName)) {
            sb.append("<span style=\"color:#66000000;\">(" + typeName + ")</span>");
        }
        sb.append("<span style=\"color:#000000;\">" + data.getContent() + "</span>");

        StringBuilder questionBuilder = new StringBuilder(sb.toString());
        List<StructuredQuestionsBean.DataBean.SubQuestionsBean> subQuestions = data.getSubQuestions();

        if (subQuestions.size() == 0) {
            List<StructuredQuestionsBean.DataBean.OptionBean> options = data.getOption();
            if (options != null && options.size() > 0) {
                // Layout is decided once for the whole list, from its size and from whether the
                // list's string form contains "<img". All options then share one layout rather
                // than being chosen one by one.
                boolean useTable = options.size() < 8 || options.toString().contains("<img");
                for (int i = 0; i < options.size(); i++) {
                    String optHtml;
                    if (useTable) {
                        optHtml = optionCell(i, i == options.size() - 1, options.get(i).getOptionValue());
                    } else {
                        optHtml = optionLine(i, options.get(i).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optHtml)) questionBuilder.append(optHtml);
                }
            }
        } else {
            StringBuilder accumulator = new StringBuilder();
            int lang = LanguageManager.getInstance().getCurrentLanguageId();
            for (int i = 0; i < subQuestions.size(); i++) {
                StructuredQuestionsBean.DataBean.SubQuestionsBean sub = subQuestions.get(i);
                String subContent = sub.getContent();
                // The sub-question labels and content here are plain black, while the other
                // builders use grey tones.
                accumulator.append("<span style=\"color:#000000;\">")
                        .append(lang == 2 ? "【小題" : "【小题")
                        .append(i + 1)
                        .append("】</span><span style=\"color:#000000;\">")
                        .append(subContent)
                        .append("</span></br>");
                List<StructuredQuestionsBean.DataBean.SubQuestionsBean.OptionBean> subOptions = sub.getOption();
                for (int j = 0; j < subOptions.size(); j++) {
                    String optHtml;
                    if (subOptions.size() < 8 || subOptions.get(j).getOptionValue().contains("<img")) {
                        optHtml = optionCell(j, j == subOptions.size() - 1, subOptions.get(j).getOptionValue());
                    } else {
                        optHtml = optionLine(j, subOptions.get(j).getOptionValue());
                    }
                    if (!TextUtils.isEmpty(optHtml)) accumulator.append(optHtml);
                }
                accumulator.append("</br>");
            }
            questionBuilder.append(accumulator.toString());
        }

        String questionHtml = questionBuilder.toString();
        // The result is a full page in htmlHeader and jsBridgeFooter, so the WebView's dd calls
        // back into the app.
        return htmlHeader() + questionHtml + jsBridgeFooter();
    }

    // ---- 辅助 HTML 构建 ----

    public String buildErrorHtml(Context context, boolean isMath) {
        // Builds a fixed message page whose text comes from the string resource
        // R.string.str_wrong_stick_double_hint, so the context must be able to resolve resources.
        // The blackandwhite class draws the text as a green outline with a transparent fill.
        String str = "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "<meta charset=\"utf-8\">\n"
                + "<style type=\"text/css\">\n"
                + ".blackandwhite{\n"
                + "  font-family: '微软雅黑';\n"
                + "  font-size:1em;\n"
                + "  color:green;\n"
                + "  text-align:center;\n"
                + "  -webkit-text-fill-color:transparent;\n"
                + "  -webkit-text-stroke:1px green;\n"
                + "}\n"
                + "</style>\n"
                + "</head> \n"
                + "<body> \n";

        // isMath only changes the message size (55px versus 70px). Both branches load the same
        // MathJax configuration and styles, and neither defines dd.
        if (isMath) {
            str += "<div style=\"color:#74CD6D;font-size:55px\" class=\"blackandwhite\">";
            str += context.getResources().getString(R.string.str_wrong_stick_double_hint);
            str += "</div>\n"
                    + "</body> \n"
                    + "<script type=\"text/javascript\" src=\"http://api.xkw.com/mathjax/MathJax.js?config=TeX-MML-AM_CHTML\"></script>\n"
                    + "<script type=\"text/x-mathjax-config\">\n      MathJax.Hub.Config({\n          "
                    + "messageStyle: 'none',\n          jax: [\"input/MathML\",\"output/SVG\"],\n          "
                    + "extensions: [\"mml2jax.js\",\"MathEvents.js\"]\n      })\n</script> <style type=\"text/css\">\n"
                    + "*{max-width:100% !important; word-wrap: break-all; word-break: break-all;} "
                    + ".mjx-chtml{white-space: normal!important;}table{width:100% !important;}body{margin:0}\n        </style></html>";
        } else {
            str += "<div style=\"color:#74CD6D;font-size:70px\" class=\"blackandwhite\">";
            str += context.getResources().getString(R.string.str_wrong_stick_double_hint);
            str += "</div>\n"
                    + "</body> \n"
                    + "<script type=\"text/javascript\" src=\"http://api.xkw.com/mathjax/MathJax.js?config=TeX-MML-AM_CHTML\"></script>\n"
                    + "<script type=\"text/x-mathjax-config\">\n      MathJax.Hub.Config({\n          "
                    + "messageStyle: 'none',\n          jax: [\"input/MathML\",\"output/SVG\"],\n          "
                    + "extensions: [\"mml2jax.js\",\"MathEvents.js\"]\n      })\n</script> <style type=\"text/css\">\n"
                    + "*{max-width:100% !important; word-wrap: break-all; word-break: break-all;} "
                    + ".mjx-chtml{white-space: normal!important;}table{width:100% !important;}body{margin:0}\n        </style></html>";
        }
        return str;
    }

    /**
     * The float argument becomes the body's font-size in px, for example 16.0 gives
     * "font-size:16.0px". The content is inserted unescaped into a div#bodybox that breaks long
     * words anywhere.
     */
    public String buildFontSizeHtml(float screenWidth, String content) {
        Logger.log("fontSize = " + screenWidth);
        String str = "<!DOCTYPE html>\n"
                + "<html><head><meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=%fpx,initial-scale=1,minimum-scale=1 shrink-to-fit=NO, user-scalable=NO\" http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"/></head>"
                + "<body style=\"font-size:"
                + screenWidth
                + "px; background-color:#FFFFFF; transform-origin: 0 0; -webkit-transform-origin: 0 0;\"><div id='bodybox' style=\"word-break: break-all;\">"
                + content
                + "</div></body></html>";
        return str;
    }

    // ---- 页面构建辅助方法 ----

    /**
     * 按字体大小生成题目内容的 CSS
     */
    public String fontSizeStyles(int fontSize) {
        // Returns CSS that applies one pixel size to the root container, MathJax display elements
        // and their number, identifier and operator parts, blank-fill tags, question titles,
        // knowledge point badges, remark boxes and teacher labels. Example: 18 produces
        // ".root-container.android { font-size: 18px !important; }" among the other rules.
        return ".root-container.android {\n    font-size: " + fontSize + "px !important;\n}\n"
                + "img.kfformula {\n    width: auto !important;\n    max-width: 100%;\n}\n"
                + "body, html .MathJax_Display {\n    display: inline !important;\n    font-weight: 400;\n    font-size: " + fontSize + "px\n}\n"
                + "body, html .MathJax_Display .mn{\n    font-size: " + fontSize + "px;\n    font-weight: 400\n}\n"
                + "body, html .MathJax_Display .mi {\n    font-size: " + fontSize + "px;\n    font-weight: 400\n}\n"
                + "body, html .MathJax_Display .mo {\n    font-size: " + fontSize + "px;\n    font-weight: 400\n}\n"
                + "div.quizPutTag {\n    display: inline-block;\n    padding: 3px 10px 1px 10px;\n    margin: 0 3px;\n    font-size: " + fontSize
                + "px;\n    min-width: 30px;\n    min-height: 16px;\n    line-height: 1.7em;\n    height: auto;\n    border-bottom: 1px solid #030303;\n    text-decoration: none;\n    background: #fff;\n    color: rgba(255, 255, 255, .00)\n}\n"
                + "h1.q-tigan {\n    display: inline-block;\n    font-size: " + fontSize + "px;\n    padding-left: 0\n}\n"
                + ".points-box .point {\n    display: inline-block;\n    height: 32px;\n    padding: 0 24px;\n    margin-bottom: 15px;\n    font-size: " + fontSize
                + "px;\n    line-height: 1.7em;\n    color: #3bf;\n    border: 1px solid #3bf;\n    border-radius: 18px;\n    text-decoration: none;\n    text-align: center;\n    min-width: 96px;\n    max-width: 100%;\n    overflow: hidden;\n    white-space: nowrap;\n    text-overflow: ellipsis\n}\n"
                + ".points-box .major {\n    position: absolute;\n    top: -8px;\n    left: 19px;\n    padding: 0 5px;\n    font-size: " + fontSize
                + "px;\n    line-height: 1;\n    color: #ffba47;\n    background-color: #fff;\n    z-index: 10\n}\n"
                + ".remark-box {\n    display: none;\n    position: absolute;\n    max-width: 100%;\n    top: 0;\n    left: 0;\n    padding: 10px;\n    background: #5d5e5e;\n    border-radius: 4px;\n    font-size: " + fontSize
                + "px;\n    color: #fff;\n    text-align: justify;\n    text-justify: inter-ideograph;\n    word-wrap: break-word;\n    white-space: pre;\n    z-index: 10\n}\n"
                + ".liter-point-header {\n    font-size: " + fontSize + "px\n}\n"
                + ".MathLs {\n    border: 0 none;\n    direction: ltr;\n    line-height: normal;\n    display: inline;\n    float: none;\n    font-size: " + fontSize
                + "px;\n    font-style: normal;\n    font-weight: 400;\n    letter-spacing: normal;\n    line-height: normal;\n    margin: 0;\n    padding: 0;\n    text-align: left;\n    text-indent: 0;\n    text-transform: none;\n    white-space: nowrap;\n    word-spacing: normal;\n    word-wrap: normal;\n    -webkit-text-size-adjust: none\n}\n"
                + ".qz-tk-c2b-teacher-school {\n    font-size: " + fontSize + "px\n}\n"
                + ".qz-tk-c2b-teacher-name {\n    font-size: " + fontSize + "px\n}\n"
                + " .qz-tk-c2b-teacher-publish {\n   font-size: " + fontSize + "px\n}";
    }

    /**
     * 根据难度名称解析星级,为空或无法识别时为 1
     */
    public int parseDifficultyLevel(String diffName) {
        // An empty or null name gives 1.
        if (TextUtils.isEmpty(diffName)) return 1;
        try {
            // A numeric name is parsed and reduced by 16. For example "18" gives 2 and "21" gives
            // 5. A number below 17 gives a level below 1, which no star image matches.
            return Integer.parseInt(diffName) - 16;
        } catch (Exception e) {
            // Non-numeric names are matched by substring in a fixed order, from 容易 (1) to 困难 (5).
            // A name containing none of them falls back to 1.
            if (diffName.contains("容易")) {
                return 1;
            } else if (diffName.contains("较易")) {
                return 2;
            } else if (diffName.contains("一般")) {
                return 3;
            } else if (diffName.contains("较难")) {
                return 4;
            } else if (diffName.contains("困难")) {
                return 5;
            } else {
                return 1;
            }
        }
    }

    /**
     * 根据难度名称解析星级,无法识别时为 0
     */
    public int parseDifficulty(String value) {
        // Unlike parseDifficultyLevel, there is no empty check. A null value fails parseInt and
        // then reaches contains in the catch, which throws NullPointerException. Numbers are
        // reduced by 16 as there, for example "19" gives 3.
        int diff;
        try {
            diff = Integer.parseInt(value) - 16;
        } catch (Exception e) {
            if (value.contains("容易")) {
                diff = 1;
            } else if (value.contains("较易")) {
                diff = 2;
            } else if (value.contains("一般")) {
                diff = 3;
            } else if (value.contains("较难")) {
                diff = 4;
            } else if (value.contains("困难")) {
                // Both 不限 and any unrecognized name give 0, while parseDifficultyLevel falls back
                // to 1.
                diff = 5;
            } else if (value.contains("不限")) {
                diff = 0;
            } else {
                diff = 0;
            }
        }
        return diff;
    }

    /**
     * 去除 font-size
     */
    public String stripFontSize(String html) {
        // Removes only the exact text "font-size: Npx;" with one space after the colon, for N from
        // 14 to 29. Example: "font-size: 16px;color:red" becomes "color:red", while
        // "font-size:16px;" or "font-size: 30px;" stay as they are. The patterns hold no regex
        // metacharacters, so replaceAll matches them literally. html must be non-null.
        String result = html;
        for (int i = 14; i < 30; i++) {
            result = result.replaceAll("font-size: " + i + "px;", "");
        }
        return result;
    }

    /**
     * 去除 line-height
     */
    public String stripLineHeight(String html) {
        // Same rule as stripFontSize for "line-height: Npx;" with N from 14 to 29. Example:
        // "line-height: 20px;margin:0" becomes "margin:0".
        String result = html;
        for (int i = 14; i < 30; i++) {
            result = result.replaceAll("line-height: " + i + "px;", "");
        }
        return result;
    }

    /**
     * 解析 key-value 对象为列表
     */
    public List parseKeyValueObject(String jsonStr) {
        // Turns a JSON object into KeyValue entries, one per property, with the property name as
        // key and its string form as value. Empty input and "[]" give an empty list. On a parse
        // error, a placeholder entry with 其他 as both key and value is appended, so callers listing
        // the values show 其他.
        List list = new ArrayList();
        if (TextUtils.isEmpty(jsonStr) || jsonStr.equals("[]")) return list;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            Iterator iter = jsonObj.keys();
            while (iter.hasNext()) {
                KeyValue kv = new KeyValue();
                String key = (String) iter.next();
                kv.setKey(key);
                String value = jsonObj.getString(key);
                kv.setValue(value);
                list.add(kv);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list.add(new KeyValue("其他", "其他"));
        }
        return list;
    }

    /**
     * With isList true, the input is parsed as a fastjson array of objects. Each object's first
     * key supplies the entry's value and its second key supplies the entry's key, for example
     * {"name":"x","id":"7"} read in that key order gives key 7 and value x. With isList false it
     * works like parseKeyValueObject. The catch covers org.json errors from the object branch and
     * adds the 其他 placeholder.
     */
    public List parseKeyValueList(String jsonStr, boolean isList) {
        List list = new ArrayList();
        if (TextUtils.isEmpty(jsonStr) || jsonStr.equals("[]")) return list;
        try {
            if (isList) {
                JSONArray jsonArray = JSON.parseArray(jsonStr);
                for (int i = 0; i < jsonArray.size(); i++) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(jsonArray.get(i).toString());
                    System.out.println("object1" + jsonObject.keySet());
                    Set<String> keys = jsonObject.keySet();
                    KeyValue kv = new KeyValue();
                    int keyIndex = 0;
                    Iterator iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        // The first key visited sets the value and moves keyIndex to 1. The next
                        // key sets the key and adds the entry to the list, so an object with only
                        // one key adds nothing.
                        String key = (String) iterator.next();
                        if (keyIndex == 0) {
                            kv.setValue(jsonObject.getString(key));
                        }
                        if (keyIndex == 1) {
                            kv.setKey(jsonObject.getString(key));
                            list.add(kv);
                        } else {
                            keyIndex++;
                        }
                    }
                }
            } else {
                JSONObject jsonObj = new JSONObject(jsonStr);
                Iterator iter = jsonObj.keys();
                while (iter.hasNext()) {
                    KeyValue kv = new KeyValue();
                    String key = (String) iter.next();
                    kv.setKey(key);
                    String value = jsonObj.getString(key);
                    kv.setValue(value);
                    list.add(kv);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list.add(new KeyValue("其他", "其他"));
        }
        return list;
    }

    // ---- OnGetQuestionInfoEntity 实体构建 ----

    /**
     * 题目页 (包含难度星级 + 选项处理)
     */
    public String buildEntityQuestion(int index, OnGetQuestionInfoEntity data) {
        // Builds a full question page for the entity: a bar, a localized title, a star image for
        // diff 1 to 5, the question body and, for entities that are not from the new API, the
        // options or child questions.
        StringBuilder sb = new StringBuilder();

        int diff = data.getDiff();
        String starMark = "";
        if (diff == 1) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star1.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 2) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star2.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 3) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star3.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 4) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star4.png\" style=\"width: 95px;height: 16px; \" /></br>";
        } else if (diff == 5) {
            starMark = "<img alt=\"\" src=\"http://cdn.vendor.example/resource/web/xue_star5.png\" style=\"width: 95px;height: 16px; \" /></br>";
        }

        String.format("</br><span style=\"color:#000000;\">%s.</span>", index + 1);
        String questionContent = data.getQuesBody();

        StringBuilder optionBuilder = new StringBuilder();
        List<OnGetQuestionInfoEntity.QuestionChilds> childQuestions = data.getQuestionChilds();
        int lang = LanguageManager.getInstance().getCurrentLanguageId();

        // Entities from the new API show only their body. For the others, a question with no
        // children renders its option JSON directly. Otherwise each child gets a 【小题n】 label, its
        // body and its options, which are serialized with Gson and rendered by buildOptionsHtml.
        if (!data.isNewApi()) {
            if (childQuestions.size() == 0) {
                optionBuilder.append(buildOptionsHtml(data.getOption()));
            } else {
                for (int i = 0; i < childQuestions.size(); i++) {
                    OnGetQuestionInfoEntity.QuestionChilds child = childQuestions.get(i);
                    String childContent = child.getQuesBody();
                    optionBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(childContent)
                            .append("</span>");
                    Object optionsObj = child.getOption();
                    if (optionsObj != null) {
                        try {
                            String optionsJson = new Gson().toJson(optionsObj);
                            if (!TextUtils.isEmpty(optionsJson)) {
                                optionBuilder.append(buildOptionsHtml(optionsJson));
                                optionBuilder.append("</br>");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // The &#8194; entity adds an en space between the title and the star image or content.
        String fullHtml = sb.append("<span style=\"color:#3FAC33;\">▎</span>")
                .append("<span style=\"color:#000000;\"><strong>")
                .append(lang == 2 ? "題目" : "题目")
                .append("&#8194;")
                .append("</strong>")
                .append(starMark)
                .append(questionContent)
                .append(optionBuilder.toString())
                .toString();

        return htmlHeader() + fullHtml + jsBridgeFooter();
    }

    /**
     * 答案/解答/知识点 通用部分
     */
    public String buildEntityPart(int type, OnGetQuestionInfoEntity data) {
        // Any type other than 1 or 2 builds the knowledge part, so callers pass 3 for knowledge by
        // convention. The answer and solution parts combine the entity's own text with 【小题n】 lines
        // from each child.
        StringBuilder sb = new StringBuilder();
        String body = "";
        int lang = LanguageManager.getInstance().getCurrentLanguageId();

        if (type == 1) {
            // 答案
            String header = boldLabel("答案 ");
            String answer = data.getQuesAnswer();
            boolean isXKW = false;
            StringBuilder bodyBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(answer)) {
                // Answers containing "qml-an" get the xkwObj class and the fontScaleFooter. That
                // footer's CSS separates the .qml-an-sq items with 、 and its dd does not call back
                // into the app. Other answers use jsBridgeFooter.
                if (answer.contains("qml-an")) {
                    isXKW = true;
                    bodyBuilder.append("<span class=\"xkwObj\"style=\"color:#262626;font-size:107%;\">" + answer + "</span>");
                } else {
                    bodyBuilder.append("<span style=\"color:#262626;font-size:107%;\">" + answer + "</span>");
                }
            }
            List<OnGetQuestionInfoEntity.QuestionChilds> childQuestions = data.getQuestionChilds();
            // Child answers follow the main answer in order. A trailing break follows the last
            // child, and a null child answer is appended as the text "null".
            if (childQuestions.size() != 0) {
                for (int i = 0; i < childQuestions.size(); i++) {
                    String childAnswer = childQuestions.get(i).getQuesAnswer();
                    bodyBuilder.append("<span style=\"color:#333333;font-size:107%;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;font-size:107%;\">")
                            .append(childAnswer)
                            .append("</span></br>");
                }
                bodyBuilder.append("</br>");
            }
            body = bodyBuilder.toString();

            if (isXKW) {
                sb.append("<span style=\"color:#00CB73;\">▎</span>").append(header).append(body);
                return htmlHeader() + sb.toString() + fontScaleFooter();
            }
            return htmlHeader() + sb.append("<span style=\"color:#00CB73;\">▎</span>").append(header).append(body).toString() + jsBridgeFooter();

        } else if (type == 2) {
            // 解答
            String header = boldLabel("解答 ");
            StringBuilder bodyBuilder = new StringBuilder();
            List<OnGetQuestionInfoEntity.QuestionChilds> childQuestions = data.getQuestionChilds();
            String solution = data.getQuesParse();
            if (!TextUtils.isEmpty(solution)) {
                bodyBuilder.append("<span style=\"color:#262626;\">" + solution + "</span></br>");
            }
            if (childQuestions.size() != 0) {
                for (int i = 0; i < childQuestions.size(); i++) {
                    OnGetQuestionInfoEntity.QuestionChilds child = childQuestions.get(i);
                    String childSolution = child.getQuesParse();
                    bodyBuilder.append("<span style=\"color:#333333;\">")
                            .append(lang == 2 ? "【小題" : "【小题")
                            .append(i + 1)
                            .append("】</span><span style=\"color:#262626;\">")
                            .append(childSolution)
                            .append("</span></br>");
                }
            }
            body = bodyBuilder.toString();
            return htmlHeader() + sb.append("<span style=\"color:#00CB73;\">▎</span>").append(header).append(body).toString() + jsBridgeFooter();

        } else {
            // 知识点
            String header = boldLabel(lang == 2 ? "知識點 " : "知识点 ");
            StringBuilder bodyBuilder = new StringBuilder();
            // New-API entities take knowledge names from getKpoints, joined with 、. Others parse
            // the knowledge JSON object and join the values, so a parse failure shows 其他.
            if (data.isNewApi()) {
                List<OnGetQuestionListEntity.DataBean.KpointsBean> kpoints = data.getKpoints();
                if (kpoints != null && kpoints.size() > 0) {
                    for (OnGetQuestionListEntity.DataBean.KpointsBean kp : kpoints) {
                        String name = kp.getName();
                        if (!bodyBuilder.toString().isEmpty()) bodyBuilder.append("、");
                        bodyBuilder.append(name);
                    }
                }
            } else {
                List kv = parseKeyValueObject(data.getKnowledge());
                if (kv != null && kv.size() > 0) {
                    for (int i = 0; i < kv.size(); i++) {
                        String name = ((KeyValue) kv.get(i)).getValue();
                        if (!bodyBuilder.toString().isEmpty()) bodyBuilder.append("、");
                        bodyBuilder.append(name);
                    }
                }
            }
            body = bodyBuilder.toString();
            return htmlHeader() + sb.append("<span style=\"color:#00CB73;\">▎</span>").append(header).append(body).toString() + jsBridgeFooter();
        }
    }

    /**
     * QuestionBean 通用部分
     */
    public String buildQuestionBeanPart(int type, QuestionBean data) {
        // Returns a fragment, not a page: a heading plus a 14px grey span holding the body. Type 0
        // is the question, 1 the answer, 2 the solution, and anything else the knowledge. Callers
        // such as buildDetailHtml supply the page shell.
        StringBuilder sb = new StringBuilder();
        String header = "";
        String body = "";
        int lang = LanguageManager.getInstance().getCurrentLanguageId();

        if (type == 0) {
            header = titleBlock(lang == 2 ? "題目" : "题目");
            body = String.format("%s</br></br>", data.getQuesBody());
            StringBuilder quesBuilder = new StringBuilder();
            quesBuilder.append(wrapNumber(data.getQuesBody()));
            // Options are appended only for the three choice type names. getQuesTypeName must be
            // non-null, because equals is called on it. The options are serialized with Gson and
            // rendered sorted into A, B, C, D order.
            if (data.getQuesTypeName().equals("多选题")
                    || data.getQuesTypeName().equals("单选题")
                    || data.getQuesTypeName().equals("选择题")) {
                quesBuilder.append(buildSortedOptionsHtml(new Gson().toJson(data.getOption())));
            }
            body = String.format("%s</br></br>", quesBuilder.toString());
        } else if (type == 1) {
            header = titleBlock("答案");
            body = String.format("%s</br></br>", data.getQuesAnswer());
        } else if (type == 2) {
            header = titleBlock("解答");
            body = String.format("%s</br></br>", data.getQuesParse());
        } else {
            // The knowledge object is serialized with Gson. An ArrayList is parsed as a list of
            // two-key objects and anything else as a flat object, and the values are joined with
            // 、. If anything throws, the body stays 其他.
            header = titleBlockCompact(lang == 2 ? "<p>知識點</p>" : "<p>知识点</p>");
            body = "其他";
            try {
                Object knowledgeObj = data.getKnowledge();
                String jsonStr = new Gson().toJson(knowledgeObj);
                List kv = parseKeyValueList(jsonStr, knowledgeObj instanceof ArrayList);
                StringBuilder knowledgeBuilder = new StringBuilder();
                if (kv != null && kv.size() > 0) {
                    for (int i = 0; i < kv.size(); i++) {
                        String name = ((KeyValue) kv.get(i)).getValue();
                        if (!knowledgeBuilder.toString().isEmpty()) knowledgeBuilder.append("、");
                        knowledgeBuilder.append(name);
                    }
                }
                body = knowledgeBuilder.toString();
            } catch (Exception e) {
                // ignore
            }
        }

        return sb.append(header)
                .append("<span style=\"color:#333333;font-size:14px;margin:20px 0 40px 0;\">")
                .append(body)
                .append("</span>")
                .toString();
    }

    /**
     * 计算选项文本的视觉长度 (去除HTML标签后)
     */
    private int visibleLength(String text) {
        // Estimates text length by dropping closing span tags and keeping what follows the last `"
        // >`, then the last `">`. Example: `<span style="a" >abc</span>` becomes `>abc`, length 4.
        // When `" >` is absent, lastIndexOf gives -1, the first check still passes, and one
        // leading character is cut, so the plain text "abcdefghi" measures 8.
        String current = text.replace("</span>", "");
        int idx = current.lastIndexOf("\" >");
        if (idx + 2 > 0) current = current.substring(idx + 2);
        idx = current.lastIndexOf("\">");
        if (idx + 1 > 0) current = current.substring(idx + 1);
        return current.length();
    }
}
