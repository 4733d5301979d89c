/*
 * Tracks whether this user takes part in the wooden-fish ranking, using the boolean
 * "ranking_joined" in the private preferences file "muyu". The quit button is enabled only while
 * joined. Its confirm dialog's ok button goes to an ActionDispatcher bound to this fragment.
 * onQuitRankingClick clears the flag, disables the button and closes the dialog.
 */
package com.jalnezo.widget.interesting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ActionDispatcher;

/** The wooden-fish (MuYu) ranking: whether this user takes part; "quit" asks first. */
public class MuYuRankingFragment extends Fragment {
    /**
     * Kept as a field so onQuitRankingClick can disable it; it stays null until onCreateView has
     * run.
     */
    public Button quitBtn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        quitBtn = new Button(requireContext());
        // A user who has never quit counts as joined, because the stored flag defaults to true.
        quitBtn.setEnabled(joined(requireContext()));
        quitBtn.setOnClickListener(v -> new CommAlertDialog(requireContext(), true)
                .setFirstBtn(android.R.string.ok, new ActionDispatcher(8, this))
                .show());
        return quitBtn;
    }

    public static boolean joined(Context context) {
        return context.getSharedPreferences("muyu", Context.MODE_PRIVATE).getBoolean("ranking_joined", true);
    }

    /** Confirm of "quit the ranking": this user no longer takes part. */
    public static void onQuitRankingClick(MuYuRankingFragment fragment, CommAlertDialog dialog, TextView view) {
        // Writes the same file and key that joined reads, so joined returns false from now on.
        fragment.requireContext().getSharedPreferences("muyu", Context.MODE_PRIVATE).edit().putBoolean("ranking_joined", false).apply();
        fragment.quitBtn.setEnabled(false);
        dialog.dismiss();
    }
}
