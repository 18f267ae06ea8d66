/*
 * Turns Word (.doc/.docx), spreadsheet and plain-text files into standalone HTML files. Each
 * converter writes its result as _temp.html inside the target directory and returns that path, or
 * "1" when no non-empty file was produced. convertToHtml sniffs the container signature and
 * dispatches to doc2Html or docx2Html; excel2Html and txt2Html are called directly. The Word paths
 * pass converter output through tidyHtml, then inject a viewport meta tag and an image-scaling
 * script by plain string replacement. The spreadsheet path builds table markup by hand from the
 * first sheet, combining mergedRegionMaps, cellToText and appendCellStyle for each cell, and
 * encryption failures are recognised from exception text and reported by a toast on the UI thread.
 */
package com.welmelio.peripage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.welmelio.peripage.R;

import fr.opensagres.poi.xwpf.converter.core.FileImageExtractor;
import fr.opensagres.poi.xwpf.converter.core.FileURIResolver;
import fr.opensagres.poi.xwpf.converter.xhtml.XHTMLConverter;
import fr.opensagres.poi.xwpf.converter.xhtml.XHTMLOptions;

import log.Logger;
import vector.VectorImageConverter;
import org.jsoup.Jsoup;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.PicturesManager;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.hwpf.usermodel.PictureType;
import org.apache.poi.ooxml.POIXMLDocument;
import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddressBase;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.jsoup.select.Elements;

/**
 * Holds only static members, so nothing here depends on instance state or on creating a subclass.
 */
public abstract class DocumentToHtmlConverter {

    /**
     * Indexed by side number 0 to 3 in top, right, bottom, left order; this is the side argument
     * that borderCss and paletteBorderCss receive from appendCellStyle.
     */
    public static String[] borderSideProps = {"border-top:", "border-right:",
            "border-bottom:", "border-left:"};
    /**
     * Indexed directly by a BorderStyle code, so it needs one entry per code: 14 entries cover
     * codes 0 through 13, and every entry maps to a solid line.
     */
    public static String[] borderStyles = {"solid ", "solid ", "solid ",
            "solid ", "solid ", "solid ", "solid ", "solid ", "solid ",
            "solid", "solid", "solid", "solid", "solid"};

    /**
     * Maps POI horizontal alignment to a value for the HTML align attribute; only CENTER, LEFT and
     * RIGHT map through, and every other alignment (GENERAL, JUSTIFY, FILL and so on) falls back
     * to left.
     */
    public static String alignmentToCss(HorizontalAlignment ha) {
        String csa = "left";
        switch (ha) {
            case CENTER:
                csa = "center";
                break;
            case LEFT:
                csa = "left";
                break;
            case RIGHT:
                csa = "right";
                break;
        }
        return csa;
    }

    /**
     * hssf color
     */
    public static String colorToHex(HSSFColor color) {
        // Builds "#rrggbb" from the color's three 0 to 255 triplet components, each written as two
        // lowercase hex digits via padHex, so {255, 0, 128} gives "#ff0080". A null color yields
        // the empty string, which callers treat as no color.
        StringBuffer colorstringBuffer = new StringBuffer("");
        if (color != null) {
            short colorIndex = HSSFColor.HSSFColorPredefined.AUTOMATIC.getIndex();
            short shortIndex = color.getIndex();
            colorstringBuffer.append("#");
            for (int i = 0; i < color.getTriplet().length; i++) {
                colorstringBuffer.append(DocumentToHtmlConverter.padHex(Integer
                        .toHexString(color.getTriplet()[i])));
            }
        }
        return colorstringBuffer.toString();
    }

    /**
     * Maps POI vertical alignment to the valign attribute value; anything other than BOTTOM,
     * CENTER or TOP (JUSTIFY or DISTRIBUTED, for example) falls back to middle.
     */
    public static String verticalAlignToCss(VerticalAlignment va) {
        String cssVa = "middle";
        switch (va) {
            case BOTTOM:
                cssVa = "bottom";
                break;
            case CENTER:
                cssVa = "center";
                break;
            case TOP:
                cssVa = "top";
                break;
        }
        return cssVa;
    }

    /**
     * Appends attributes into a <td tag the caller has already opened: align and valign, then one
     * single-quoted style attribute holding font weight, size, column width, colors and four
     * border declarations. The caller must write the closing ">" afterwards. A cell without a
     * style adds nothing at all.
     */
    public static void appendCellStyle(Workbook wb, Sheet sheet, Cell cell, StringBuffer style) {
        CellStyle cs = cell.getCellStyle();
        if (cs == null) {
            return;
        }
        //alignment and valign
        style.append("align='" + alignmentToCss(cs.getAlignment()) + "' ");
        style.append("valign='" + verticalAlignToCss(cs.getVerticalAlignment()) + "' ");

        //style
        if (wb instanceof XSSFWorkbook) {
            // The cast holds because an XSSFWorkbook only hands out XSSFCellStyle instances.
            XSSFCellStyle xcs = (XSSFCellStyle) cs;
            XSSFFont font = xcs.getFont();

            boolean isBold = font.getBold();
            style.append("style='");
            style.append("font-weight:" + (isBold ? 700 : 400) + ";"); //400 normal, 700 bold
            // Font height is in twentieths of a point, so halving it gives the percentage: an 11pt
            // font has height 220 and becomes "font-size: 110%". The column width that follows is
            // the sheet's raw value with a px suffix.
            style.append("font-size: " + font.getFontHeight() / 2 + "%;");
            int width = sheet.getColumnWidth(cell.getColumnIndex());
            style.append("width:" + width + "px;");

            XSSFColor xcolor = font.getXSSFColor();
            if (xcolor != null && !"".equals(xcolor)) {
                // getARGBHex returns eight hex digits with alpha first, so dropping two characters
                // leaves RRGGBB; for example, FF00FF00 becomes 00FF00, and "#" is added in front
                // here.
                String fontColor = xcolor.getARGBHex().substring(2);
                style.append("color:#" + fontColor + ";");
            }

            //Hex Background Color
            XSSFColor bgColor = (XSSFColor) cs.getFillForegroundColorColor();
            // A background is only written when POI reports a fill foreground color; its alpha is
            // stripped the same way as for the font color.
            if (bgColor != null && !"".equals(bgColor)) {
                String _bgColor = bgColor.getARGBHex();
                _bgColor = _bgColor.substring(2);
                style.append("background-color:#" + _bgColor + ";");
            }

            //Hex Border Color
            style.append(borderCss(0, cs.getBorderTop(), xcs.getTopBorderXSSFColor()));
            style.append(borderCss(1, cs.getBorderRight(), xcs.getRightBorderXSSFColor()));
            style.append(borderCss(2, cs.getBorderBottom(), xcs.getBottomBorderXSSFColor()));
            style.append(borderCss(3, cs.getBorderLeft(), xcs.getLeftBorderXSSFColor()));

        } else if (wb instanceof HSSFWorkbook) {
            HSSFCellStyle hcs = (HSSFCellStyle) cs;
            HSSFFont font = hcs.getFont(wb);

            boolean isBold = font.getBold();
            short color = font.getColor();

            style.append("style='");
            // HSSF stores font, fill and border colors as palette indexes, so each is resolved
            // through the workbook's custom palette before conversion to hex.
            HSSFPalette palette = ((HSSFWorkbook) wb).getCustomPalette();
            HSSFColor hColor = palette.getColor(color);
            style.append("font-weight:" + (isBold ? 700 : 400) + ";"); //400 normal, 700 bold
            style.append("font-size: " + font.getFontHeight() / 2 + "%;");
            String fontColor = DocumentToHtmlConverter.colorToHex(hColor);
            // colorToHex already includes the leading "#", so none is added here; an empty result
            // means the palette had no entry and no color is written.
            if (fontColor != null && !"".equals(fontColor.trim())) {
                style.append("color:" + fontColor + ";");
            }
            int width = sheet.getColumnWidth(cell.getColumnIndex());
            style.append("width:" + width + "px;");

            //Hex Background Color
            HSSFColor bgColor = palette.getColor(cs.getFillForegroundColor());
            String bgcolor = colorToHex(bgColor);
            if (bgcolor != null && !"".equals(bgcolor.trim())) {
                style.append("background-color:" + bgcolor + ";");
            }

            //Hex Border Color
            style.append(paletteBorderCss(palette, 0, cs.getBorderTop(), cs.getTopBorderColor()));
            // Sides are appended in a different order from the XSSF branch, but each side is a
            // separate CSS property, so the order does not change the result.
            style.append(paletteBorderCss(palette, 1, cs.getBorderRight(), cs.getRightBorderColor()));
            style.append(paletteBorderCss(palette, 3, cs.getBorderLeft(), cs.getLeftBorderColor()));
            style.append(paletteBorderCss(palette, 2, cs.getBorderBottom(), cs.getBottomBorderColor()));

        }

        // Closes the style attribute opened in either branch, leaving the tag open for the caller.
        style.append("' ");
    }

    /**
     * convert doc to html
     */
    private static String doc2Html(final Context context, String from, String to) {
        // Converts a binary Word file with POI's WordToHtmlConverter: the document is built as a
        // DOM, serialized to HTML in memory, tidied with jsoup and written as to/_temp.html, with
        // pictures saved under to/temp/. The directory is normalised to end in "/" so that later
        // paths can be built by concatenation, e.g. "/sdcard/out" gives "/sdcard/out/_temp.html".
        if (!to.endsWith("/")) {
            to = to + "/";
        }
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        FileOutputStream fos = null;
        BufferedWriter bw = null;
        File htmlFile = null;

        try {
            // Pictures are written into this folder by the PicturesManager below, so it must exist
            // before processDocument runs.
            File dir = new File(to + "/temp/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            inputStream = new FileInputStream(from);

            HWPFDocument wordDocument = new HWPFDocument(inputStream);
            WordToHtmlConverter wordHtmlProcessor = new WordToHtmlConverter(
                    DocumentBuilderFactory.newInstance().newDocumentBuilder()
                            .newDocument());

            // Copied into a final local so the anonymous PicturesManager can capture it.
            final String imageDir = to;
            // Called by the converter once per picture; the returned string becomes the image
            // reference in the HTML, so it must be the path the picture was written to. Names are
            // lowercased, so two picture names that differ only in case end up sharing one file.
            PicturesManager picturesManager = new PicturesManager() {
                @Override
                public String savePicture(byte[] bytes, PictureType pictureType,
                                          String name, float widthInches, float heightInches) {
                    Logger.info("savePicture：" + imageDir + "temp/" + name.toLowerCase());
                    String realPath = imageDir + "temp/" + name.toLowerCase();

                    if (bytes != null) {
                        try {
                            // Raster pictures are decoded and re-encoded: a png extension stays
                            // PNG and any other extension except wmf is saved as JPEG. A null
                            // picture type skips this branch and goes to the vector branch below.
                            if (pictureType != null && !pictureType.getExtension().equals("wmf")) {
                                Bitmap bitmap = BitmapUtils.decodeBytes(bytes);
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    BitmapUtils.saveBitmap(bitmap, realPath,
                                            pictureType.getExtension().equals("png") ?
                                                    Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, false);
                                }
                            }
                            else {
                                // wmf (or unknown type): keep the raw data and convert it to svg
                                String pic_name_without_suffix = name.substring(0, name.indexOf("."));
                                // The name must contain a dot; if it has none, substring throws,
                                // the catch below logs it, and the original-name path is returned.
                                // Otherwise the raw bytes go to the original-name path and also to
                                // the .svg path, which is then given to VectorImageConverter as
                                // its target with wmfPath as the source. realPath is switched to
                                // the .svg path so the HTML refers to it.
                                String wmfPath = FileUtil.createFileInDir(imageDir + "temp/", pic_name_without_suffix + ".wmf");
                                FileUtil.writeBytesToPath(realPath, bytes);
                                realPath = FileUtil.createFileInDir(imageDir + "temp/", pic_name_without_suffix + ".svg");
                                FileUtil.writeBytesToPath(realPath, bytes);
                                VectorImageConverter.getInstance().convert(wmfPath, realPath);
                            }
                        }
                        catch (Exception e) {
                            // A failure on one picture is only logged and its path is still
                            // returned, so the rest of the document keeps converting.
                            e.printStackTrace();
                        }
                    }
                    return realPath;
                }
            };
            wordHtmlProcessor.setPicturesManager(picturesManager);
            // Errors inside processDocument are swallowed, so whatever part of the document was
            // built still gets serialized and written.
            try {
                wordHtmlProcessor.processDocument(wordDocument);
            } catch (Exception e) {
                e.printStackTrace();
            }

            org.w3c.dom.Document htmlDocument = wordHtmlProcessor.getDocument();
            byteArrayOutputStream = new ByteArrayOutputStream();

            DOMSource domSource = new DOMSource(htmlDocument);
            StreamResult streamResult = new StreamResult(byteArrayOutputStream);

            // An identity transformer with output method html writes the DOM as HTML markup
            // instead of XML, encoded as UTF-8, into the in-memory buffer.
            TransformerFactory factory = TransformerFactory.newInstance();
            Transformer serializer = factory.newTransformer();
            serializer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            serializer.setOutputProperty(OutputKeys.INDENT, "yes");
            serializer.setOutputProperty(OutputKeys.METHOD, "html");
            serializer.transform(domSource, streamResult);

            // Any earlier result is removed first, so a file left from a previous conversion
            // cannot pass the non-empty check at the end.
            htmlFile = new File(to + "_temp.html");
            if (htmlFile.exists()) {
                htmlFile.delete();
            }
            htmlFile.getParentFile().mkdirs();
            htmlFile.createNewFile();

            fos = new FileOutputStream(htmlFile);
            bw = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"));
            String result = tidyHtml(Jsoup.parse(new String(byteArrayOutputStream.toByteArray())));
            // Both replacements depend on the literal <head> and </body> tags in jsoup's
            // serialized output. The injected script scales every img whose inline width is in
            // inches by ppi/pc - 0.75, capped at 3. With ppi 450 and pc 96 that is 4.6875 - 0.75 =
            // 3.9375, so the cap applies and a 2in wide image becomes 6in.
            if (!TextUtils.isEmpty(result)) {
                // 添加viewport和图片缩放脚本
                result = result.replace("<head>", "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">")
                        .replace("</body>", "<script>var ppi=450\n     var pc=96\n     var mobile_base = 160\n     function setPPI(p){\n        ppi = p\n        var scale = ppi/pc - 0.75\n        if(scale>3){\n            scale = 3\n        }\n        var list = document.getElementsByTagName('img')\n        for(var i = 0;i<list.length;i++){\n            var inIdx = list[i].style.width.indexOf(\"in\")\n            if(list[i].style.width.indexOf(\"in\")!=-1){\n                var origin_w = parseFloat(list[i].style.width.substr(0,inIdx));\n                var origin_h = parseFloat(list[i].style.height.substr(0,inIdx));\n                var target_w = origin_w * scale;\n                var target_h = origin_h * scale;\n                list[i].style.width = target_w + 'in'\n                list[i].style.height = target_h + 'in'\n                list[i].style.verticalAlign = 'middle'\n            }\n        }\n     }\n     setPPI(450)</script></body>");
            }
            bw.write(result);
            Logger.info("doc2Html finish.");
        } catch (Exception e) {
            // Encryption is recognised only from the message text; any other failure is just
            // logged and shows up as the "1" result.
            Logger.info("doc2Html exception.");
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage()) &&
                    (e.getMessage().contains("encrypted") || e.getMessage().contains("EncryptedPackage"))) {
                // The toast is posted through ThreadUtils.runOnUiThread so it is shown on the UI
                // thread, whichever thread runs the conversion.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String encryptedTips = context.getResources().getString(R.string.str_not_supported_encrypted_document);
                        ToastUtils.showText(encryptedTips);
                    }
                });
            }
        } finally {
            Logger.info("doc2Html finally.");
            // Closing the writer also closes the FileOutputStream under it, so the later
            // fos.close() repeats a close on an already closed stream.
            try {
                if (bw != null) {
                    bw.close();
                }

                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }

        }
        // Success is judged only by a non-empty output file, so a document whose processing failed
        // partway can still return the path.
        if (htmlFile != null && htmlFile.exists() && htmlFile.length() > 0) {
            return to + "_temp.html";
        }
        // "1" is the failure result shared by every converter in this class and by convertToHtml.
        return "1";
    }

    /**
     * convert docx to html
     */
    private static String docx2Html(final Context context, String from, String to) {
        // Converts a .docx in two passes. First, XHTMLConverter streams XHTML straight into
        // to/_temp.html and extracts images into to/_temp/. Then, if that file is non-empty, it is
        // re-read with jsoup, tidied, given the viewport tag and scaling script, and written back
        // to the same path.
        if (!to.endsWith("/")) {
            to = to + "/";
        }
        InputStream inputStream = null;
        FileOutputStream fos = null;
        BufferedWriter bw = null;
        File outputFile = null;
        try {
            inputStream = new FileInputStream(from);
            XWPFDocument document = new XWPFDocument(inputStream);
            XHTMLOptions options = XHTMLOptions.create();
            // FileImageExtractor writes image parts into this folder and FileURIResolver points
            // the generated img references into it, so both must get the same folder.
            File imageFolderFile = new File(to + "_temp/");
            options.setExtractor(new FileImageExtractor(imageFolderFile));
            options.URIResolver(new FileURIResolver(imageFolderFile));
            options.setIgnoreStylesIfUnused(true);
            options.setOmitHeaderFooterPages(true);
            outputFile = new File(to + "_temp.html");
            if (outputFile.exists()) {
                outputFile.delete();
            }
            outputFile.getParentFile().mkdirs();
            fos = new FileOutputStream(outputFile);

            XHTMLConverter.getInstance().convert(document, fos, options);
            Logger.info("docx2Html finish.");
        } catch (Exception e) {
            Logger.info("docx2Html exception.");
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage()) &&
                    (e.getMessage().contains("encrypted") || e.getMessage().contains("Encrypted"))) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String encryptedTips = context.getResources().getString(R.string.str_not_supported_encrypted_document);
                        ToastUtils.showText(encryptedTips);
                    }
                });
            }
        } finally {
            Logger.info("docx2Html finally.");
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        // The rewrite pass runs only when the first pass left a non-empty file. The file is parsed
        // fully into memory before it is deleted and recreated, so its content survives the
        // delete.
        if (outputFile != null && outputFile.exists() && outputFile.length() > 0) {

            org.jsoup.nodes.Document doc = null;
            try {
                doc = Jsoup.parse(outputFile, "utf-8");
                if (outputFile.exists()) {
                    outputFile.delete();
                }
                outputFile.getParentFile().mkdirs();
                outputFile.createNewFile();
                fos = new FileOutputStream(outputFile);
                bw = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"));

                // Unlike doc2Html there is no emptiness check here, since tidyHtml always
                // serializes a whole document with head and body tags.
                String result = tidyHtml(doc);
                result = result.replace("<head>", "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0,minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">");
                result = result.replace("</body>", "<script>var ppi=450\n     var pc=96\n     var mobile_base = 160\n     function setPPI(p){\n        ppi = p\n        var scale = ppi/pc - 0.75\n        if(scale>3){\n            scale = 3\n        }\n        var list = document.getElementsByTagName('img')\n        for(var i = 0;i<list.length;i++){\n            var inIdx = list[i].style.width.indexOf(\"in\")\n            if(list[i].style.width.indexOf(\"in\")!=-1){\n                var origin_w = parseFloat(list[i].style.width.substr(0,inIdx));\n                var origin_h = parseFloat(list[i].style.height.substr(0,inIdx));\n                var target_w = origin_w * scale;\n                var target_h = origin_h * scale;\n                list[i].style.width = target_w + 'in'\n                list[i].style.height = target_h + 'in'\n                list[i].style.verticalAlign = 'middle'\n            }\n        }\n     }\n     setPPI(450)</script></body>");
                bw.write(result);
                Logger.info("rewrite docxHtml finish.");
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bw != null) {
                        bw.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The path is returned once the first pass succeeded, whether or not the rewrite pass
            // completed.
            return to + "_temp.html";
        }
        return "1";
    }

    /**
     * convert excel to html
     */
    public static String excel2Html(final Context context, String from, String to) {
        // Renders the first sheet of an .xls or .xlsx as one styled HTML table wrapped in a
        // minimal page and writes it to to/_temp.html. WorkbookFactory picks the HSSF or XSSF
        // implementation from the stream content, not the file name.
        if (!to.endsWith("/")) {
            to = to + "/";
        }
        String desFileName = from.substring(from.lastIndexOf(File.separatorChar) + 1);
        String desFile = desFileName.indexOf(".") < 0 ? desFileName : desFileName.substring(0, desFileName.indexOf("."));

        InputStream inputStream = null;
        FileOutputStream fos = null;
        File outputFile = null;
        BufferedWriter bw = null;
        try {
            File iputFile = new File(from);
            inputStream = new FileInputStream(iputFile);

            Workbook workbook = WorkbookFactory.create(inputStream);
            String htmlTables = "";
            StringBuffer strHtml = null;
            // Both supported workbook kinds go through the same sheetToHtmlTable with styles kept;
            // the casts only narrow the static type.
            if (workbook instanceof XSSFWorkbook) {
                htmlTables = sheetToHtmlTable((XSSFWorkbook) workbook, true);
            } else if (workbook instanceof HSSFWorkbook) {
                htmlTables = sheetToHtmlTable((HSSFWorkbook) workbook, true);
            } else {
                htmlTables = null;
            }
            String htmlHead = "<!DOCTYPE html>";
            htmlHead += "<html><head>";
            htmlHead += "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" name=\"viewport\"/>";
            // The source path is HTML-encoded so characters such as < or & in it cannot break the
            // title markup.
            htmlHead += "<title>" + TextUtils.htmlEncode(from) + "</title>";
            htmlHead += "<body>";
            htmlHead += "<div>";
            String htmlEnd = "</div>";
            htmlEnd += "</body>";
            htmlEnd += "</html>";
            strHtml = new StringBuffer(htmlHead + htmlTables + htmlEnd);

            outputFile = new File(to + "_temp.html");
            if (outputFile.exists()) {
                outputFile.delete();
            }
            outputFile.getParentFile().mkdirs();
            outputFile.createNewFile();
            fos = new FileOutputStream(outputFile);
            bw = new BufferedWriter(new OutputStreamWriter(fos, "utf-8"));
            bw.write(strHtml.toString());
            Logger.info("excel2Html finish.");
        } catch (Exception e) {
            Logger.info("excel2Html exception.");
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage()) &&
                    (e.getMessage().contains("encrypted") || e.getMessage().contains("Encrypted"))) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String encryptedTips = context.getResources().getString(R.string.str_not_supported_encrypted_document);
                        ToastUtils.showText(encryptedTips);
                    }
                });
            }
        } finally {
            Logger.info("excel2Html finally.");
            try {
                if (bw != null) {
                    bw.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        if (outputFile != null && outputFile.exists() && outputFile.length() > 0) {
            return to + "_temp.html";
        }
        return "1";
    }

    /**
     * Left-pads a single hex digit to two, so "a" becomes "0a"; strings of two or more characters,
     * and null, pass through unchanged.
     */
    public static String padHex(String str) {
        if (str != null && str.length() < 2) {
            return "0" + str;
        }
        return str;
    }

    /**
     * Builds one CSS border declaration for an XSSF style. A missing style counts as code 0, and
     * code 0 produces a 1px solid line in the fixed color #d0d7e5 instead of no border. For other
     * codes, the ARGB hex loses its two alpha digits (FF00B050 becomes 00B050), or falls back to
     * #000000 when empty. If a style is set but no color is given, the side gets no declaration at
     * all.
     */
    public static String borderCss(int side, BorderStyle hb, XSSFColor clr) {
        short borderStyle = 0;
        if (hb != null) {
            borderStyle = hb.getCode();
        }
        if (borderStyle == 0) {
            return borderSideProps[side] + borderStyles[borderStyle] + "#d0d7e5 1px;";
        }
        if (clr != null && !"".equals(clr)) {
            String hexColor = clr.getARGBHex();
            if (hexColor == null || hexColor.length() < 1) {
                hexColor = "#000000";
            } else {
                hexColor = hexColor.substring(2);
            }
            return borderSideProps[side] + borderStyles[borderStyle] + hexColor + " 1px;";
        }
        return "";
    }

    /**
     * Works like borderCss for HSSF, with the same code 0 rule. Here the color comes from a
     * palette index, and a missing palette entry (empty hex) falls back to #000000 instead of
     * dropping the side.
     */
    public static String paletteBorderCss(HSSFPalette palette, int side, BorderStyle hb, short clrIdx) {
        short borderStyle = 0;
        if (hb != null) {
            borderStyle = hb.getCode();
        }
        if (borderStyle == 0) {
            return borderSideProps[side] + borderStyles[borderStyle] + "#d0d7e5 1px;";
        }
        HSSFColor clr = palette.getColor(clrIdx);
        String hexColor = colorToHex(clr);
        if (hexColor == null || hexColor.length() < 1) {
            hexColor = "#000000";
        }
        return borderSideProps[side] + borderStyles[borderStyle] + hexColor + " 1px;";
    }

    /**
     * Produces the display text for one cell from its type; blank, error and any other types give
     * an empty string. Formula cells use their cached result, so nothing is recalculated here.
     */
    public static String cellToText(Cell cell) {
        String thisValue = new String();
        switch (cell.getCellType()) {
            case BOOLEAN: {
                thisValue = cell.getBooleanCellValue() + "";
            }
            break;
            case NUMERIC: {
                if (DateUtil.isCellDateFormatted(cell)) { // 处理日期格式、时间格式
                    SimpleDateFormat dateFormat = null;
                    // Only the built-in h:mm format is shown as a time, so 0.75 shows as 18:00;
                    // every other date format, including ones that carry a time, is reduced to
                    // yyyy-MM-dd.
                    short format = cell.getCellStyle().getDataFormat();
                    if (format == HSSFDataFormat.getBuiltinFormat("h:mm")) {
                        dateFormat = new SimpleDateFormat("HH:mm");
                    } else {// 日期
                        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    }
                    Date date = cell.getDateCellValue();
                    thisValue = dateFormat.format(date);
                } else if (cell.getCellStyle().getDataFormat() == 58) {
                    // 处理格式id为58的日期格式
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Format id 58 is only reached here when DateUtil did not already treat the
                    // cell as date-formatted; the raw serial number is converted with getJavaDate.
                    double value = cell.getNumericCellValue();
                    Date date = org.apache.poi.ss.usermodel.DateUtil
                            .getJavaDate(value);
                    thisValue = sdf.format(date);
                } else {
                    double value = cell.getNumericCellValue();
                    CellStyle style = cell.getCellStyle();
                    // A default DecimalFormat uses the default locale's pattern, so in an English
                    // locale 1234.5678 becomes "1,234.568" (grouping plus at most three decimals),
                    // whatever the cell's own format string says.
                    DecimalFormat format = new DecimalFormat();
                    String temp = style.getDataFormatString();
                    // General-formatted numbers go through DataFormatter, which prints 3.0 as "3"
                    // and keeps up to the precision General allows.
                    if (temp.equals("General")) {
                        thisValue = new DataFormatter().formatCellValue(cell);
                    } else {
                        thisValue = format.format(value);
                    }
                }
                break;
            }
            case STRING:
                thisValue = cell.getRichStringCellValue().toString();
                break;
            case FORMULA:
                switch (cell.getCachedFormulaResultType()) {
                    case NUMERIC:
                        // The cell's format is applied to the cached number, so a cached 0.5 with
                        // a 0% format becomes "50%".
                        thisValue = new DataFormatter().formatRawCellContents(cell.getNumericCellValue(),
                                cell.getCellStyle().getDataFormat(), cell.getCellStyle().getDataFormatString());
                        break;
                    case STRING:
                        thisValue = cell.getRichStringCellValue().toString();
                        break;
                    case BOOLEAN:
                        thisValue = cell.getBooleanCellValue() + "";
                        break;
                    default:
                        thisValue = "";
                }
                break;
            default:
                thisValue = "";
        }
        return thisValue;
    }

    /**
     * 判断文件的编码格式
     *
     * @return 文件编码格式
     */
    public static String detectTextEncoding(String filePath) {

        // Guesses the charset from a byte-order mark or, failing that, from the first multi-byte
        // sequence in the file. GBK is the default and is kept for pure ASCII files, empty files
        // and files whose first non-ASCII bytes only match the two-byte pattern. A well-formed
        // three-byte UTF-8 sequence such as E4 B8 AD switches the result to UTF-8. An I/O error
        // returns whatever was decided before it happened.
        String encodeType = "GBK";

        byte[] first3Bytes = new byte[3];
        try {
            boolean checked = false;
            BufferedInputStream bis = new BufferedInputStream(
                    new FileInputStream(filePath));
            bis.mark(0);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1)
                return encodeType;

            if (first3Bytes[0] == (byte) 0xFF && first3Bytes[1] == (byte) 0xFE) {
                encodeType = "UTF-16LE"; // 文件编码为 Unicode
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xFE
                    && first3Bytes[1] == (byte) 0xFF) {
                encodeType = "UTF-16BE"; // 文件编码为 Unicode big endian
                checked = true;
            } else if (first3Bytes[0] == (byte) 0xEF
                    && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                encodeType = "UTF-8"; // 文件编码为 UTF-8
                checked = true;
            }
            // Rewinds to the first byte so the scan below re-examines the bytes already peeked for
            // a byte-order mark.
            bis.reset();
            if (!checked) {
                int loc = 0;
                // Bytes below 0x80 are ASCII and let the scan continue; a lead byte of 0xF0 or
                // above, or a stray continuation byte, ends the scan with the result still GBK.
                while ((read = bis.read()) != -1) {
                    loc++;
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF)
                        break;
                    // A two-byte pair is valid both as UTF-8 and as GB-encoded text, so the scan
                    // moves past it without deciding; a lead byte without a valid continuation
                    // stops the scan.
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF)
                            // 双字节 (0xC0 - 0xDF)
                            // (0x80 - 0xBF),也可能在GB编码内
                            continue;
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                encodeType = "UTF-8";
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
                // Prints how many bytes were scanned and the last byte read; at end of file read
                // is -1, which prints as ffffffff.
                System.out.println(loc + " " + Integer.toHexString(read));
            }
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeType;
    }

    /**
     * Builds one HTML table for the workbook's first sheet only. Rows run from the first to the
     * last physical row index inclusive, and a missing row becomes a single empty cell. Columns
     * run from 0 to getLastCellNum() - 1, since that value is one past the last cell. Merge
     * entries are removed as they are consumed, so each key is used at most once.
     */
    public static String sheetToHtmlTable(Workbook wb, boolean preserveStyle) {
        StringBuffer wholeSheetHtml = new StringBuffer();
        Sheet sheetAt = wb.getSheetAt(0);

        int logicalRows = sheetAt.getLastRowNum();

        Row row = null;
        Cell cell = null;

        // Element 0 maps each merge's top-left "row,col" to its bottom-right "row,col"; element 1
        // holds every other cell a merge covers. Lookups below must build keys in exactly the same
        // "r,c" form.
        Map[] mergedcellsMaps = DocumentToHtmlConverter.mergedRegionMaps(sheetAt);
        wholeSheetHtml.append("<table style='border-collapse:collapse;' width='100%'>");

        int topRow = sheetAt.getFirstRowNum();
        for (int r = topRow; r <= logicalRows; r++) {
            row = sheetAt.getRow(r);
            if (row == null) {
                wholeSheetHtml.append("<tr><td > &nbsp;</td></tr>");
                continue;
            }
            wholeSheetHtml.append("<tr>");
            int lastCelln = row.getLastCellNum();
            for (int c = 0; c < lastCelln; c++) {
                cell = row.getCell(c);
                // A missing cell inside a merged region emits nothing, because the anchor's
                // rowspan and colspan already cover it; anywhere else a placeholder cell keeps the
                // columns aligned.
                if (cell == null) {
                    if (mergedcellsMaps[1].remove(r + "," + c) == null) {
                        wholeSheetHtml.append("<td>&nbsp;</td>");
                    }
                    continue;
                }

                String cellText = DocumentToHtmlConverter.cellToText(cell);

                if (mergedcellsMaps[0].containsKey(r + "," + c)) {
                    String rs = (String) mergedcellsMaps[0].get(r + "," + c);
                    mergedcellsMaps[0].remove(r + "," + c);
                    // Spans are derived from the anchor position: a merge from row 1, column 1 to
                    // row 3, column 2 gives rowspan 3 and colspan 2.
                    int rowIndexofMergedCell = Integer
                            .valueOf(rs.split(",")[0]);
                    int columenIndexofMergedCell = Integer.valueOf(rs
                            .split(",")[1]);
                    int tempraw = rowIndexofMergedCell - r + 1;
                    int tempcolumn = columenIndexofMergedCell - c + 1;
                    wholeSheetHtml.append("<td rowspan= '" + tempraw
                            + "' colspan= '" + tempcolumn + "' ");
                } else if (mergedcellsMaps[1].containsKey(r + "," + c)) {
                    mergedcellsMaps[1].remove(r + "," + c);
                    continue; // cells covered by a merged region are skipped
                } else {
                    wholeSheetHtml.append("<td ");
                }

                // The tag is still open at this point, so appendCellStyle can add attributes
                // before the closing > below.
                if (preserveStyle)
                    DocumentToHtmlConverter.appendCellStyle(wb, sheetAt, cell,
                            wholeSheetHtml);

                wholeSheetHtml.append(">");

                // Blank text becomes a padded &nbsp; so the cell is not empty; other text is
                // HTML-encoded first, and then any U+00A0 characters are turned into the &nbsp;
                // entity.
                if (cellText == null || "".equals(cellText.trim())) {
                    cellText = " &nbsp; ";
                } else {
                    cellText = TextUtils.htmlEncode(cellText);
                }
                char nbsp = '\u00a0';
                String spaceChar = String.valueOf(nbsp);
                cellText = cellText.replace(spaceChar, "&nbsp;");
                wholeSheetHtml.append(cellText);
                wholeSheetHtml.append("</td>");
            }
            wholeSheetHtml.append("</tr>");

        }
        wholeSheetHtml.append("</table>");

        return wholeSheetHtml.toString();
    }

    /**
     * Returns two raw-typed maps keyed by "row,col" strings: element 0 maps each region's top-left
     * cell to "lastRow,lastCol", and element 1 marks every other cell in a region. For a region
     * over rows 1 to 3 and columns 1 to 2, element 0 gets "1,1" mapped to "3,2" and element 1 gets
     * the five remaining cells.
     */
    public static Map[] mergedRegionMaps(Sheet sheet) {
        Map map = new HashMap();
        Map coveredCells = new HashMap();
        int num = sheet.getNumMergedRegions();
        for (int i = 0; i < num; i++) {
            CellRangeAddressBase merged = sheet.getMergedRegion(i);

            int firstRowIndex = merged.getFirstRow();
            int firstColumenIndex = merged.getFirstColumn();
            int lastRowIndex = merged.getLastRow();
            int lastColumenIndex = merged.getLastColumn();

            map.put(firstRowIndex + "," + firstColumenIndex, lastRowIndex
                    + "," + lastColumenIndex);

            for (int rowid = firstRowIndex; rowid <= lastRowIndex; rowid++) {
                for (int columnid = firstColumenIndex; columnid <= lastColumenIndex; columnid++) {
                    coveredCells.put(rowid + "," + columnid, "");
                }
            }
            // The anchor is taken out of the covered set so it is rendered with spans instead of
            // being skipped.
            coveredCells.remove(firstRowIndex + "," + firstColumenIndex);
        }
        return new Map[]{map, coveredCells};

    }

    /**
     * Reads the whole file with the charset chosen by detectTextEncoding and rejoins the lines
     * with \n, so every line, the last one included, ends in one newline whatever terminators the
     * file used. An empty file gives an empty string, and an error returns the text read so far.
     */
    public static String readTextFile(String fileName) {
        String res = "";
        try {
            InputStream fis = new FileInputStream(fileName);
            String charset = detectTextEncoding(fileName);
            InputStreamReader isr = new InputStreamReader(fis, charset);

            BufferedReader br = new BufferedReader(isr);
            String line = "";

            while ((line = br.readLine()) != null) {
                res = res + line + "\n";
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Returns the plain text of a .doc (WordExtractor) or a .docx (XWPFWordExtractor), chosen by
     * the case-insensitive extension after the last dot. Other extensions give an empty string; a
     * path with no dot makes substring(-1) throw, which is caught, so the result is empty as well.
     */
    public static String extractWordText(String tablepath) {
        String content = "";

        try {
            String fileType = tablepath.substring(tablepath.lastIndexOf("."));
            if (".doc".equalsIgnoreCase(fileType)) {
                FileInputStream fis = new FileInputStream(new File(tablepath));
                WordExtractor extractor = new WordExtractor(fis);
                content = extractor.getText();
                extractor.close();
            } else if (".docx".equalsIgnoreCase(fileType)) {
                OPCPackage opcPackage = POIXMLDocument.openPackage(tablepath);
                XWPFWordExtractor extractor = new XWPFWordExtractor(opcPackage);
                content = extractor.getText();
                extractor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Normalises converter output in place: the head's whole content is replaced by one style
     * block (zero body margin, images no wider than their container), which drops any title, meta
     * or style written there. The first div gets margin:0; appended to its style, so
     * "width:100px;" becomes "width:100px;margin:0;", and a div without a style gets just
     * "margin:0;".
     */
    public static String tidyHtml(org.jsoup.nodes.Document jsoupDoc) {
        Elements elements = jsoupDoc.getElementsByTag("head");
        if (elements != null && !elements.isEmpty()) {
            elements.get(0).html("<style>body{margin:0;}img{max-width:100%;}</style>");
        }
        elements = jsoupDoc.getElementsByTag("div");
        if (elements != null && !elements.isEmpty()) {
            String text = elements.get(0).attr("style");
            elements.get(0).removeAttr("style");
            elements.get(0).attr("style", text + "margin:0;");
            Logger.debug(text);
            Logger.debug(elements.get(0).attr("style"));
        }
        return jsoupDoc.toString();
    }

    /**
     * convert txt to html
     */
    public static String txt2Html(final Context context, String from, String to) {
        // Writes each line of a text file, decoded with the charset from detectTextEncoding, as
        // HTML-encoded text followed by a </br> tag into to/_temp.html, with no html, head or body
        // wrapper. An empty input produces an empty output file, so it returns "1" just like a
        // failure.
        if (!to.endsWith("/")) {
            to = to + "/";
        }
        String desFileName = from.substring(from.lastIndexOf(File.separatorChar) + 1);
        String desFile = desFileName.indexOf(".") < 0 ? desFileName : desFileName.substring(0, desFileName.indexOf("."));
        InputStream inputStream = null;
        FileOutputStream fos = null;
        File outputFile = null;
        BufferedWriter bw = null;
        InputStreamReader isr = null;
        OutputStreamWriter osw = null;
        try {
            String charset = detectTextEncoding(from);
            inputStream = new FileInputStream(from);
            isr = new InputStreamReader(inputStream, charset);
            BufferedReader br = new BufferedReader(isr);
            String line = "";

            outputFile = new File(to + "_temp.html");
            if (outputFile.exists()) {
                outputFile.delete();
            }
            outputFile.getParentFile().mkdirs();
            fos = new FileOutputStream(outputFile);
            osw = new OutputStreamWriter(fos, "utf-8");
            bw = new BufferedWriter(osw);
            while ((line = br.readLine()) != null) {
                // Each line is encoded before the tag is appended, so markup characters in the
                // text are shown literally instead of being interpreted.
                bw.write(TextUtils.htmlEncode(line) + "</br>");
            }
            Logger.info("txt2Html finish.");
        } catch (Exception e) {
            Logger.info("txt2Html exception.");
            e.printStackTrace();
            if (!TextUtils.isEmpty(e.getMessage()) &&
                    (e.getMessage().contains("encrypted") || e.getMessage().contains("Encrypted"))) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String encryptedTips = context.getResources().getString(R.string.str_not_supported_encrypted_document);
                        ToastUtils.showText(encryptedTips);
                    }
                });
            }
        } finally {
            Logger.info("txt2Html finally.");
            try {
                if (bw != null) {
                    bw.close();
                }
                if (osw != null) {
                    osw.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (outputFile != null && outputFile.exists() && outputFile.length() > 0) {
            return to + "_temp.html";
        }
        return "1";
    }

    /**
     * Convert a doc or docx file to a html file
     *
     * @param from source file path
     * @param to   the path you want to save the file
     * @return convert result, "1" Error，other success
     */
    public static String convertToHtml(Context context, String from, String to) {
        // Picks the Word converter from the file's leading signature, not its extension: an OLE2
        // container goes to doc2Html and an OOXML package to docx2Html. Any other signature, or an
        // I/O error while sniffing, leaves the result as "1". The signature alone does not tell
        // Word files apart from other OLE2 or OOXML files such as spreadsheets.
        String conver2HtmlFlag = "1";
        try {
            InputStream is = new FileInputStream(from);
            is = FileMagic.prepareToCheckMagic(is);
            // prepareToCheckMagic returns a stream that supports mark and reset, which valueOf
            // needs in order to peek at the header bytes.
            FileMagic fm = FileMagic.valueOf(is);
            if (fm == FileMagic.OLE2) {
                conver2HtmlFlag = doc2Html(context, from, to);
            } else if (fm == FileMagic.OOXML) {
                conver2HtmlFlag = docx2Html(context, from, to);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return conver2HtmlFlag;
    }

}
