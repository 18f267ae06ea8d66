/*
 * View contract for a note editing screen. It shows note lists and single note texts by index, and
 * reports a written File together with a success flag. It receives keyboard show and hide heights,
 * and exposes its activity and CommonPresenter.
 */
package contract;

import com.welmelio.peripage.mvp.presenter.CommonPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.EditNoteActivity;
import com.jess.arms.mvp.IView;

import java.io.File;
import java.util.List;

public interface EditNoteView extends IView {
    void showItems(List noteEntities);

    void showList(List noteEntities);

    EditNoteActivity getActivity();

    /**
     * The success flag is passed with the File, so a caller can report the outcome separately from
     * the file itself.
     */
    void showFile(boolean success, File file);

    void showNoteText(int index,
                      String text);

    void setEditable(boolean editable);

    void showText(String content, boolean align);

    void showNoteAt(int i,
                    String s);

    void clearNotes();

    void showNotes(List texts);

    /**
     * Takes the full text list together with an index into it.
     */
    void showNotesAt(List texts,
                     int index);

    void updateNotes(List texts,
                     int index);

    void keyBoardShow(int height);

    void keyBoardHide(int height);

    CommonPresenter getPresenter();

    void finish2();

    void refresh();

    void refreshView();

    void startCamera();

    void hideProgress();
}
