/*
 * Writes a byte array to a path under a root, using one of two routes chosen by mode. Mode 0
 * treats root as a ScopedUriAccess document tree and goes through DocumentsContract and the
 * content resolver. Any other mode treats root as a File and pipes the data into sh commands
 * started through Shizuku's newProcess, which is reached by HiddenApiBypass. findFile and
 * createFile serve the document route, while escapeShellPath, shellFileExists, mkdirs and
 * writeViaShell serve the shell route. The constructor never assigns root, so a caller must set it
 * before writeBytes or findFile runs.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.util.Log;

import app.inject.ProgressConsumer;

import app.callbacks.ObserveCallback;

import io.reactivex.rxjava3.disposables.Disposable;

import documents.ScopedUriAccess;

import io.reactivex.rxjava3.schedulers.Schedulers;

import files.FileUtils;

import java.util.Objects;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import json.JsonSource;

import logging.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import org.lsposed.hiddenapibypass.HiddenApiBypass;

import rikka.shizuku.Shizuku;
import rikka.shizuku.ShizukuRemoteProcess;

import io.reactivex.rxjava3.subjects.PublishSubject;

import app.permissions.BaseActivity;

public final class TreeDocumentFile {
   public final BaseActivity context;
   public final PublishSubject<Integer> subject;
   public final int mode;
   public Object root;
   public final String name;
   public ProgressConsumer progressConsumer;
   public final AtomicBoolean closed;
   public final Disposable disposable;
   public final Logger logger;
   /**
    * Wraps the path in single quotes so sh reads it as one word, and turns each embedded quote
    * into '\'' (close, escaped quote, reopen); for example a'b becomes 'a'\''b'.
    */
   public static String escapeShellPath(String path) {
      return "'" + path.replace("'", "'\\''") + "'";
   }
   public static boolean shellFileExists(String path) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, InterruptedException {
      // The test prints "exists" only when the path exists, and the first output line equal to
      // that after trimming returns true; otherwise the exit status of the && chain decides.
      String[] cmd = new String[]{"sh", "-c", "[ -e " + escapeShellPath(path) + " ] && echo 'exists'"};
      ShizukuRemoteProcess process = runShell(cmd);
      // With no process started, the path is reported as absent.
      if (process == null) return false;
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
         String line;
         while ((line = reader.readLine()) != null) {
            if ("exists".equals(line.trim())) {
               return true;
            }
         }
      }

      // Fallback to exit code
      return process.waitFor() == 0;
   }
   /**
    * Wires this instance to the shared Logger, then subscribes an ObserveCallback to every value
    * pushed into subject, with each value delivered on the main thread.
    */
   public TreeDocumentFile(BaseActivity context, String name, int mode) {
      this.mode = mode;

      this.closed = new AtomicBoolean(false);
      this.subject = PublishSubject.create();
      this.context = context;
      this.name = name;

      // The first instance creates the shared Logger and a fresh record list, and later instances
      // reuse both.
      if (Logger.instance == null) {
         Logger created = new Logger(9);
         Logger.records = new ArrayList<>();
         Logger.instance = created;
      }
      logger = Logger.instance;

      var mainScheduler = AndroidSchedulers.mainThread();
      if (mainScheduler == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         Observable observed = this.subject.observeOn(mainScheduler);
         TimeUnit unit = TimeUnit.MILLISECONDS;
         Scheduler timerScheduler;
         timerScheduler = Schedulers.computation();
         Objects.requireNonNull(unit, "unit is null");
         Objects.requireNonNull(timerScheduler, "scheduler is null");


         // Pairs each emission with the milliseconds since the previous one, with time read from
         // the computation scheduler.
         ObservableSource timed = observed.timeInterval(unit, timerScheduler);
         ObserveCallback callback = new ObserveCallback(this, 6);
         LambdaObserver observer = new LambdaObserver(callback, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
         timed.subscribe(observer);

         // Keeps the observer so that disposing it ends the subscription and stops the callback.
         this.disposable = observer;
      }
   }
   public static ShizukuRemoteProcess runShell(String[] commands) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Invokes the static Shizuku.newProcess reflectively with a null environment and a null
      // working directory, and any reflection failure propagates to the caller.
      return (ShizukuRemoteProcess) HiddenApiBypass.invoke(Shizuku.class, null, "newProcess", commands, null, null);
   }
   /**
    * Walks the path from root one segment at a time, matching children by display name. A segment
    * with no match is created as a directory; if that fails, IOException names the segment.
    */
   public ScopedUriAccess findFile(String path) throws IOException {
      // Each pass replaces current with the matched or created child, so the next segment is
      // searched inside it; for example "a/b" finds or creates "a" under root, then "b" under "a".
      ScopedUriAccess current = (ScopedUriAccess) this.root;
      for (String segment : path.split("/")) {
         Context treeContext = current.context;
         ContentResolver resolver = treeContext.getContentResolver();
         Uri treeUri = current.uri;
         Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getDocumentId(treeUri));
         ArrayList<Uri> children = new ArrayList<>();
         Cursor cursor = null;
         try {
            // Any exception during the listing is only logged, so a failed query leaves fewer
            // candidates, and the segment then falls through to creation below.
            cursor = resolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (cursor.moveToNext()) {
               children.add(DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0)));
            }
         } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
         } finally {
            // Close quietly, but let runtime failures through
            if (cursor != null) {
               // Only checked close failures are swallowed; runtime exceptions still escape.
               try {
                  cursor.close();
               } catch (RuntimeException e) {
                  throw e;
               } catch (Exception ignored) {
               }
            }
         }

         Uri[] uris = children.toArray(new Uri[0]);
         ScopedUriAccess[] candidates = new ScopedUriAccess[uris.length];
         for (int i = 0; i < uris.length; i++) {
            candidates[i] = new ScopedUriAccess(treeContext, 9, uris[i]);
         }

         ScopedUriAccess match = null;
         for (ScopedUriAccess candidate : candidates) {
            // Uses exact, case-sensitive matching on each candidate's display name, and with
            // duplicate names the first child in cursor order wins.
            if (segment.equals(FileUtils.queryForString(candidate.context, candidate.uri, "_display_name"))) {
               match = candidate;
               break;
            }
         }

         // Missing directories are created on the way
         if (match == null) {
            Uri createdUri = null;
            try {
               createdUri = DocumentsContract.createDocument(treeContext.getContentResolver(), treeUri,
                       "vnd.android.document/directory", segment);
            } catch (Exception ignored) {
            }
            if (createdUri != null) {
               match = new ScopedUriAccess(treeContext, 9, createdUri);
            } else {
               // Any creation failure leaves createdUri null, and the IOException message is
               // formatted with the segment that could not be made.
               throw new IOException(this.context.getString(2131820637, new Object[]{segment}));
            }
         }
         current = match;
      }
      return current;
   }
   public Uri createFile(ScopedUriAccess parent, String displayName) throws IOException {
      Logger logger = this.logger;
      ScopedUriAccess created = null;

      Uri uri;
      try {
         Uri parentUri = parent.uri;
         Context context = parent.context;
         uri = null;
         try {
            uri = DocumentsContract.createDocument(context.getContentResolver(), parentUri, "*/*", displayName);
         } catch (Exception ignored) {
         }
         if (uri != null) {
            created = new ScopedUriAccess(context, 9, uri);
         }
      } catch (SecurityException securityException) {
         securityException.getMessage();
         Logger.records.add(new JsonSource(9));
      }

      if (created != null) {
         uri = created.getUri();
      } else {
         BaseActivity activity = this.context;
         // A null result here runs the existence and access checks, whose results are discarded,
         // then throws an IOException naming displayName.
         uri = DocumentsContract.createDocument(activity.getContentResolver(), parent.getUri(), "*/*", displayName);
         if (uri == null) {
            FileUtils.exists(parent.context, parent.uri);
            parent.checkAccess();
            logger.error();
            throw new IOException(activity.getString(2131820637, new Object[]{displayName}));
         }

         // A record is added only when the fallback attempt succeeded.
         Logger.records.add(new JsonSource(9));
      }

      return uri;
   }
   public void mkdirs(String path) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      try{
         // With -p, mkdir also creates missing parents and does not fail on an existing directory;
         // the exit status is not checked.
         String command = "mkdir -p " + escapeShellPath(path);
         ShizukuRemoteProcess process = runShell(new String[]{"sh", "-c", command});
         if(process != null) process.waitFor();
      } catch (InterruptedException interruptedException) {
         interruptedException.getMessage();
         logger.error();
      }
   }
   public final void writeBytes(final String path, byte[] data) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // Case 0 is the document-tree route, and every other mode takes the shell route under
      // default.
      switch(this.mode) {
         case 0:
            ScopedUriAccess directory = (ScopedUriAccess)this.root;
            if (path.contains(File.separator)) {
               // A path with a separator has its parent directories found or created through
               // findFile; a bare name writes straight into root.
               directory = this.findFile((new File(path)).getParent());
            }

            String fileName = Uri.parse(path).getLastPathSegment();
            Uri directoryUri = directory.getUri();
            // Append the file name after an encoded slash
            String encodedSlash = Uri.encode("/");
            // Builds a guessed child URI from the directory URI plus %2F and the name, so
            // ".../document/primary%3Adocs" and "a.txt" give
            // ".../document/primary%3Adocs%2Fa.txt". It is kept only when FileUtils.exists accepts
            // it, and otherwise createFile makes the document.
            Uri fileUri = Uri.parse(directoryUri.toString() + encodedSlash + fileName);
            Context activity = this.context;
            Uri target = fileUri;
            if (!FileUtils.exists(activity, fileUri)) {
               target = this.createFile(directory, fileName);
            }

            try {
               // The mode string depends on the SDK: S and later use "wt", Q and R use "rwt", and
               // older versions use "w". The t forms truncate, so shorter data leaves no old
               // trailing bytes.
               ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(target, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? "wt" : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "rwt" : "w"));
               if (descriptor != null) {
                  try {
                     // The nested blocks close the stream first and then the descriptor, and they
                     // attach any close failure as suppressed to the error that caused it.
                     FileOutputStream stream = new FileOutputStream(descriptor.getFileDescriptor());

                     try {
                        stream.write(data);
                     } catch (Throwable writeError) {
                        try {
                           stream.close();
                        } catch (Throwable suppressed) {
                           writeError.addSuppressed(suppressed);
                        }

                        throw writeError;
                     }

                     stream.close();
                  } catch (Throwable streamError) {
                     try {
                        descriptor.close();
                     } catch (Throwable suppressed) {
                        streamError.addSuppressed(suppressed);
                     }

                     throw streamError;
                  }
               }

               if (descriptor != null) {
                  descriptor.close();
               }

               // Success returns here; a FileNotFoundException from the open moves on to the
               // delete-and-recreate fallback, and other exceptions propagate.
               return;
            } catch (FileNotFoundException notFound) {
               // Fall back to recreating the document below
            }

            Logger log = this.logger;
            Logger.records.add(new JsonSource(9));
            if (FileUtils.exists(activity, fileUri)) {
               try {
                  // The old document is removed so that createFile can make a fresh one, and a
                  // failed delete is ignored.
                  DocumentsContract.deleteDocument(activity.getContentResolver(), fileUri);
               } catch (Exception ignored) {
               }
            }

            Uri recreated = this.createFile(directory, fileName);

            OutputStream output;
            try {
               output = activity.getContentResolver().openOutputStream(recreated, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? "wt" : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "rwt" : "w"));

               BufferedOutputStream buffered;
               // Buffers writes in 8192-byte chunks, so the close below is required to flush the
               // data into the document.
               buffered = new BufferedOutputStream(output, 8192);

               try {
                  buffered.write(data);
               } catch (Throwable writeError) {
                  try {
                     buffered.close();
                  } catch (Throwable suppressed) {
                     writeError.addSuppressed(suppressed);
                  }

                  throw writeError;
               }

               buffered.close();
            } catch (FileNotFoundException notFound) {
               recreated.getLastPathSegment();
               notFound.getLocalizedMessage();
               recreated.toString();
               log.error();
               // A recreated document that still cannot be opened is logged and the exception
               // rethrown.
               throw notFound;
            }

            return;
         default:
            Logger shellLog = this.logger;
            File rootDir = (File) root;
            // The path is resolved against the root directory; for example, root /sdcard/x and
            // "a/b.bin" give /sdcard/x/a/b.bin, and the parent /sdcard/x/a is created with mkdir
            // -p when it is absent.
            File outputFile = new File(rootDir, path);
            String outputPath = outputFile.getAbsolutePath();

            try{
               String parentPath = outputFile.getParentFile().getAbsolutePath();

               if (!shellFileExists(parentPath)) {
                  mkdirs(parentPath);
               }

               // There is exactly one retry: the file is removed if present and written again. If
               // that fails too, IOException names the file.
               boolean writeSuccess = writeViaShell(outputPath, data);

               if (!writeSuccess) {
                  Logger.records.add(new JsonSource(9));
                  if(shellFileExists(outputPath)){
                     String deleteCommand = "rm " + escapeShellPath(outputPath);
                     ShizukuRemoteProcess process = runShell(new String[]{"sh", "-c", deleteCommand});
                     if (process != null) { process.waitFor(); }
                  }
                  if (!writeViaShell(outputPath, data)) {
                     throw new IOException(this.context.getString(2131820637, new Object[]{outputPath}));
                  }
               }
            } catch (InterruptedException interruptedException){
               interruptedException.getMessage();
               shellLog.error();
            }
      }

   }

   /**
    * Returns true only when cat exits with status 0, and returns false when no process starts or
    * writing to its stdin fails.
    */
   public boolean writeViaShell(String path, byte[] data) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, InterruptedException {
      Logger logger = this.logger;
      // The > redirection creates the file or truncates an existing one before cat copies stdin
      // into it.
      String command = "cat > " + escapeShellPath(path);
      ShizukuRemoteProcess process = runShell(new String[]{"sh", "-c", command});
      if (process == null) {
         return false;
      }

      // Closing stdin at the end of this block sends EOF, which cat needs before it can exit;
      // without it the waitFor below would not return.
      try (OutputStream os = new BufferedOutputStream(process.getOutputStream())) {
         os.write(data);
      } catch (IOException e) {
         e.getMessage();
         logger.error();
         return false;
      }

      int exitCode = process.waitFor();
      InputStream stdout = process.getInputStream();
      InputStream stderr = process.getErrorStream();

      BufferedReader outReader = new BufferedReader(new InputStreamReader(stdout));
      BufferedReader errReader = new BufferedReader(new InputStreamReader(stderr));

      String line;
      // Each stdout line produces one info call and each stderr line one error call; the line text
      // itself is not passed on.
      while ((line = outReader.readLine()) != null) {
          logger.info();
      }

      while ((line = errReader.readLine()) != null) {
          logger.error();
      }

      outReader.close();
      errReader.close();

      return exitCode == 0;
   }
}
