package com.jalnezo.widget.sentence.activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;

/** The lyrics screen's state: the chosen sentence category. */
public class LyricsViewModel extends ViewModel {
    public final MutableLiveData<SentenceCategoryDto> category = new MutableLiveData<>();

    /** The background task for a chosen category: it becomes the screen's category. */
    public static void onCategoryTask(SentenceCategoryDto dto, LyricsViewModel viewModel) {
        // postValue, so this may run on a background thread; observers get the value on the main
        // thread.
        viewModel.category.postValue(dto);
    }
}
