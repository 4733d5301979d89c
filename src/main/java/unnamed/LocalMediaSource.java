/*
 * Copies each picked file into the handler's folder, points each entry at its copy, then emits the
 * whole list once.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Copies the picked GIFs into the handler's folder and emits them with their copied paths.
 */
public final class LocalMediaSource implements ObservableOnSubscribe<ArrayList<LocalMedia>> {
    public final ChooseGifResultHandler handler;
    public final ArrayList<LocalMedia> list;

    public LocalMediaSource(ChooseGifResultHandler handler, ArrayList<LocalMedia> list) {
        this.handler = handler;
        this.list = list;
    }

    @Override
    public void subscribe(ObservableEmitter<ArrayList<LocalMedia>> emitter) throws Exception {
        // The folder must exist before any copy is written into it.
        FileUtils.ensureDir(handler.file);
        for (LocalMedia media : list) {
            File source = new File(media.getRealPath());
            // The copy keeps the source's file name, so two picks with the same name map to one
            // target path.
            File copy = new File(handler.file, source.getName());
            FileUtils.copyFile(source, copy);
            // Entries are changed in place, so an entry rewritten before a later copy fails keeps
            // its new path.
            media.setRealPath(copy.getPath());
        }
        emitter.onNext(list);
        emitter.onComplete();
    }
}
