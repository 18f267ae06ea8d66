/*
 * One process-wide instance holds the selection that the piece screens share. addPiece adds
 * pieces, setEditingPiece or addSelectedPiece mark one to be cut again, getPrintList orders the
 * selected ones, and clear drops everything. A new piece is numbered after the selected ones, and
 * an edited piece keeps its number. clear also frees the last question matrix and finishes the
 * bound start screen.
 */
package com.welmelio.peripage.util;

import android.app.Activity;

import com.welmelio.peripage.mvp.model.entity.PieceModel;

import org.opencv.core.Mat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The questions collected for one "piece together" print (up to six are selected). Each piece
 * keeps its source photo and the cut-out question image; the selected ones print in the order
 * of their numbers.
 */
public class PieceSelectionManager {

    private static PieceSelectionManager instance;

    /**
     * The same list object for the instance's whole life. getItems and getPieces hand it out
     * directly, so changes made by callers show up here.
     */
    private final List<PieceModel> pieces = new ArrayList<>();
    /** The piece being cut again, replaced by the next addPiece instead of adding one. */
    private PieceModel editingPiece;
    /** The last question cut out, as an image matrix. */
    private Mat questionMat;
    /** The sticker screen the piece flow was started from; it closes when the flow is left. */
    private WeakReference<Activity> startActivity;

    private PieceSelectionManager() {
    }

    public static synchronized PieceSelectionManager getInstance() {
        if (instance == null) {
            instance = new PieceSelectionManager();
        }
        return instance;
    }

    public void bindActivity(Activity activity) {
        // A weak reference does not keep a closed screen alive; if the screen has gone, clear
        // finds null.
        startActivity = new WeakReference<>(activity);
    }

    /**
     * Starts a new selection with its first piece.
     */
    public void startSelection(Activity activity, String srcPath, String stickerPath, boolean preview) {
        // Clearing first means the first piece always gets number 1.
        pieces.clear();
        editingPiece = null;
        addPiece(activity, srcPath, stickerPath, preview);
    }

    /**
     * Adds a selected piece numbered after the others, or updates the piece being edited.
     */
    public void addPiece(Activity activity, String srcPath, String stickerPath, boolean preview) {
        PieceModel piece = editingPiece;
        if (piece == null) {
            piece = new PieceModel(srcPath, stickerPath);
            // The number is one past the highest among selected pieces only. With selected pieces
            // 1 and 3 and an unselected 5, the new piece gets 4.
            piece.setNumber(maxNumber() + 1);
            pieces.add(piece);
        } else {
            // The edited piece keeps its number and its place in the list. editingPiece is reset
            // so that only one addPiece replaces it.
            piece.setSrc_path(srcPath);
            piece.setSticker_path(stickerPath);
            editingPiece = null;
        }
        // preview is set on new and edited pieces alike.
        piece.setPreview(preview);
    }

    private int maxNumber() {
        int max = 0;
        for (PieceModel piece : pieces) {
            if (piece.isSelect()) {
                max = Math.max(max, piece.getNumber());
            }
        }
        return max;
    }

    /**
     * Marks piece as the one the next addPiece replaces.
     */
    public void addSelectedPiece(PieceModel piece) {
        // Has the same effect as setEditingPiece.
        editingPiece = piece;
    }

    public void setEditingPiece(PieceModel piece) {
        editingPiece = piece;
    }

    public void setSelectedPieces(List<PieceModel> list) {
        // Passing in the held list itself is skipped, because clearing it before addAll would
        // leave it empty.
        if (list != pieces) {
            pieces.clear();
            pieces.addAll(list);
        }
    }

    /**
     * Keeps the matrix of the question just cut out; the previous one's native memory is freed.
     */
    public void setQuestionMat(Mat mat) {
        // Passing the same matrix again does not release it, since it stays in use. Passing null
        // only frees the old one.
        if (questionMat != null && questionMat != mat) {
            questionMat.release();
        }
        questionMat = mat;
    }

    /**
     * All pieces (the list screen edits this list itself).
     */
    public List<PieceModel> getItems() {
        // The live list, not a copy.
        return pieces;
    }

    public List<PieceModel> getPieces() {
        return pieces;
    }

    public List<PieceModel> getSelectedPieces() {
        // Builds a new list on each call, in list order. Changing it leaves the held list as it
        // is.
        List<PieceModel> selected = new ArrayList<>();
        for (PieceModel piece : pieces) {
            if (piece.isSelect()) {
                selected.add(piece);
            }
        }
        return selected;
    }

    /**
     * The selected pieces in print order (by their numbers).
     */
    public List<PieceModel> getPrintList() {
        List<PieceModel> selected = getSelectedPieces();
        // Collections.sort is stable, so pieces with equal numbers keep their list order.
        Collections.sort(selected, (a, b) -> Integer.compare(a.getNumber(), b.getNumber()));
        return selected;
    }

    /**
     * Drops the selection and closes the screen the piece flow started from.
     */
    public void clear(Activity activity) {
        pieces.clear();
        editingPiece = null;
        setQuestionMat(null);
        Activity start = startActivity != null ? startActivity.get() : null;
        // The calling activity is never finished here, and neither is one that is already
        // finishing.
        if (start != null && start != activity && !start.isFinishing()) {
            start.finish();
        }
        // The binding is dropped, so a later clear finishes nothing until bindActivity runs again.
        startActivity = null;
    }
}
