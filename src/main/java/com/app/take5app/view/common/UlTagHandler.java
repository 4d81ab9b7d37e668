/*
 * Html.fromHtml passes the tags it does not handle itself to handleTag. handleTag turns list,
 * table and some other tags into plain line breaks, tabs and bullets, appended to the text where
 * each tag appears.
 */
package com.app.take5app.view.common;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class UlTagHandler implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        // The closing ul ends the list with a line break, and each opening li starts a new
        // tab-indented line with a bullet.
        if (tag.equals("ul") && !opening) output.append("\n");
        if (tag.equals("li") && opening) output.append("\n\t\u2022");

        if (tag.equals("table") && opening) {
            output.append("\n\r\t");
        }
        if (tag.equals("tbody") && opening) {
            output.append("\n\t");
        }

        // Each row and each cell starts its own line, so a row's cells appear stacked instead of
        // side by side.
        if (tag.equals("th") && opening) {
            output.append("\n");
        }

        if (tag.equals("td") && opening) {
            output.append("\n");
        }

        if (tag.equals("tr") && opening) {
            output.append("\n");
        }

        if (tag.equals("br") && opening) {
            output.append("\n");
        }

        if (tag.equals("div") && opening) {
            output.append("\n");
        }
        if (tag.equals("b") && opening) {
            output.append("\n");
        }
        if (tag.equals("\r") && opening) {
            output.append("\n");
        }
        if (tag.equals("\n") && opening) {
            output.append("\n");
        }
    }
}
