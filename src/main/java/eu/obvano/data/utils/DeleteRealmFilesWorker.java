/*
 * WorkManager job that deletes every entry in the app's files directory whose name starts with the
 * realm_file_name input. Directories are removed bottom-up. It then sets a completion flag in
 * SharedPreferences fetched from Koin. The flag is written only after the input check passes.
 */
package eu.obvano.data.utils;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Reflection;

import app.logging.Logger;

import org.koin.core.scope.Scope;

import kotlin.text.StringsKt;

public final class DeleteRealmFilesWorker extends Worker implements KoinComponent {
    @Override
    public final ListenableWorker.Result doWork() {
        final String realmFileName = getInputData().getString("realm_file_name");
        // Without the input name the job fails and the cleaned flag is not set.
        if (realmFileName == null) {
            return new ListenableWorker.Result.Failure();
        }
        // listFiles returns null if the directory cannot be read. Deletion is then skipped, but
        // the flag below is still set.
        File[] files = this.getApplicationContext().getFilesDir().listFiles();
        if (files != null) {
            // Matches are collected first and deleted afterwards, so the listing is not changed
            // while it is being scanned.
            ArrayList<File> filesToDelete = new ArrayList<>();
            for (File file : files) {
                String name = file.getName();
                // Case-sensitive prefix match. A prefix of "app.realm" also picks up
                // "app.realm.lock" and any directory starting with that name.
                if (StringsKt.startsWith(name, realmFileName, false)) {
                    filesToDelete.add(file);
                }
            }

            for (File fileToDelete : filesToDelete) {
                Logger.INSTANCE.log("deleting %s", fileToDelete);
                // The bottom-up walk visits children before their parent, so each directory is
                // already empty when its own delete runs.
                FileTreeWalk walk = FilesKt.walkBottomUp(fileToDelete);
                Iterator<File> iterator = walk.iterator();

                // Deletes the whole tree; whether everything went is not used
                boolean deleteCompletely = true;
                while (iterator.hasNext()) {
                    File it = (File) iterator.next();
                    // An entry counts as removed if delete succeeded or it no longer exists.
                    deleteCompletely = (it.delete() || !it.exists()) && deleteCompletely;
                }
            }
        }

        // Uses the worker's own Koin scope if it has one, and otherwise the root scope of the
        // global Koin instance.
        Scope scope = (Object) this instanceof KoinScopeComponent ? ((KoinScopeComponent) (Object) this).getScope() : KoinComponent.DefaultImpls.getKoin(this).getScopeRegistry().getRootScope();
        SharedPreferences preferences = (SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // The flag is set even if some deletions failed. apply() saves it asynchronously.
        preferences.edit().putBoolean("is_realm_files_cleaned", true).apply();
        return new ListenableWorker.Result.Success();
    }

    public DeleteRealmFilesWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        // Kotlin null checks run after super, so a null argument throws IllegalArgumentException.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
