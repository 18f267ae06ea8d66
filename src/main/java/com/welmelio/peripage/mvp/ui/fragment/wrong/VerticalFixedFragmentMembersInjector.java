/*
 * Sets VerticalFixedFragment's pageList and textPrintAdapter by plain field assignment. The list
 * reference is stored as given, so the caller and the fragment share one list.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import com.welmelio.peripage.mvp.ui.adapter.wrong.TextPrintTransverseAdapter;

import java.util.List;
import dagger.MembersInjector;

public abstract class VerticalFixedFragmentMembersInjector implements MembersInjector {
  public static void injectDataList(VerticalFixedFragment instance, List pageList) {
    instance.pageList = pageList;
  }

  public static void injectAdapter(VerticalFixedFragment instance,
      TextPrintTransverseAdapter textPrintAdapter) {
    instance.textPrintAdapter = textPrintAdapter;
  }
}
