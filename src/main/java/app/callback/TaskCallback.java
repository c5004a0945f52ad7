/*
 * Bundles unrelated callbacks behind one class: a pull-to-refresh handler for the post and comment
 * lists, an apply that either sends a gzip JSON upload over HTTP or walks database cursors, a
 * listener registration on a deferred event proxy, a task continuation that forwards a result, a
 * window insets listener, and the detail screen's toolbar menu. Each method casts target to the
 * type it expects, so an instance works only through the interface that matches the object it was
 * built with. Exceptions inside apply, checked or not, leave unchanged through rethrow.
 */
package app.callback;

import analytics.DeferredEventProxy;

import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.paging.PagingDataAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.EncodingException;

import detail.SendFileTask;
import detail.SetAsTask;

import events.DisabledEventSource;
import events.EventListener;
import events.EventSource;

import insets.InsetsListener;
import insets.WindowInsetsState;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logging;

import onlymash.flexbooru.ap.R;
import onlymash.flexbooru.ap.ui.activity.CommentActivity;
import onlymash.flexbooru.ap.ui.activity.DetailActivity;
import onlymash.flexbooru.ap.ui.activity.LoginActivity;
import onlymash.flexbooru.ap.ui.fragment.CommentAllFragment;
import onlymash.flexbooru.ap.ui.fragment.PostFragment;

import settings.UserSettings;

import store.EventStore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import util.ClipboardUtils;
import util.CoroutineBuilders;

// Shared callback; kind selects which behaviour runs against target.
public final class TaskCallback implements EventStore.Function, EventSource, Continuation, InsetsListener, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Chooses the branch in onRefresh (7 versus the rest) and in apply (0, 1 or the rest); the
     * other methods ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in whichever method is invoked, or a ClassCastException
     * is thrown.
     */
    public final Object target;

    public TaskCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 7: {
                CommentAllFragment commentAllFragment = (CommentAllFragment) this.target;
                // A null target is rejected first; an adapter that was never assigned raises
                // Kotlin's uninitialized-property exception instead of silently doing nothing.
                Intrinsics.checkNotNullParameter(commentAllFragment, "this$0");
                PagingDataAdapter commentAllAdapter = commentAllFragment.commentAllAdapter;
                if (commentAllAdapter != null) {
                    commentAllAdapter.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commentAllAdapter");
                    throw null;
                }
            }
            default: {
                PostFragment postFragment = (PostFragment) this.target;
                Intrinsics.checkNotNullParameter(postFragment, "this$0");
                PagingDataAdapter postAdapter = postFragment.postAdapter;
                if (postAdapter != null) {
                    postAdapter.refresh();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("postAdapter");
                    throw null;
                }
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        try {
            switch (this.kind) {
                case 0: {
                    // Kind 0 sends one request and maps the outcome to a Response of status code,
                    // optional redirect URL and wait time in milliseconds.
                    CctRequestSender sender = (CctRequestSender) this.target;
                    CctRequestSender.Request request = (CctRequestSender.Request) input;
                    URL url = request.url;
                    String requestTag = Logging.tag("CctTransportBackend");
                    if (Log.isLoggable(requestTag, Log.INFO)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the sender.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(sender.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; they are reported back to the caller
                    // through the Location header below.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is gzip-compressed as it is encoded; closing the GZIP stream in
                    // try-with-resources writes the gzip trailer before the response code is
                    // requested.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        sender.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new CctRequestSender.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new CctRequestSender.Response(400, null, 0L);
                    }
                    // From here on, exceptions are not mapped to status codes; they reach the
                    // outer catch and leave through rethrow.
                    int responseCode = connection.getResponseCode();
                    String statusTag = Logging.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logging.debug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    Logging.debug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // For 301, 302 or 307 the Location value becomes the redirect URL and the wait
                    // time is zero.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new CctRequestSender.Response(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 status, e.g. 503, returns with no URL and zero wait.
                    if (responseCode != 200) {
                        return new CctRequestSender.Response(responseCode, null, 0L);
                    }
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // The reply is gunzipped only when its Content-Encoding says gzip, and
                        // only the wait time before the next request is taken from it.
                        long nextRequestMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(stream))).getNextRequestWaitMillis();
                        return new CctRequestSender.Response(responseCode, null, nextRequestMillis);
                    }
                }
                case 1: {
                    // Kind 1 groups cursor rows into target by the id in column 0 and creates the
                    // set the first time an id is seen; e.g. rows (5,a,b) and (5,c,d) leave key 5
                    // mapped to a set holding Metadata(a,b) and Metadata(c,d).
                    Map map = (Map)this.target;
                    Cursor cursor = (Cursor)input;
                    while(cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to a Long, so the map's keys must be Long for
                        // lookups to hit.
                        Set set = (Set)map.get(id);
                        if(set == null) {
                            set = new HashSet();
                            map.put(id, set);
                        }
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
                default: {
                    // The default kind records each row's event, with its id from column 0 and its
                    // name from column 1, as dropped because it reached the retry limit.
                    EventStore eventStore = (EventStore)this.target;
                    Cursor cursor = (Cursor)input;
                    while(cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        eventStore.recordLogEventDropped(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, name);
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void addListener(EventListener listener) {
        DeferredEventProxy proxy = (DeferredEventProxy)this.target;
        // Holding the proxy's lock makes the check and both additions one step for any other code
        // synchronized on the same proxy.
        synchronized(proxy) {
            if(proxy.source instanceof DisabledEventSource) {
                // While the proxy still holds a disabled source, the listener is also queued in
                // pendingListeners; it is added to the current source in either case.
                proxy.pendingListeners.add(listener);
            }
            proxy.source.addListener(listener);
        }
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
        // Copies the finished task's outcome into target; a failed task that carries no exception
        // makes requireNonNull throw a NullPointerException instead.
        if(task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        }
        else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets) {
        Function1 insetsCallback = (Function1) this.target;
        Intrinsics.checkNotNullParameter(insetsCallback, "$insetsCallback");
        Intrinsics.checkNotNullParameter(view, "view");
        Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(systemBars, "insets.getInsets(WindowI…Compat.Type.systemBars())");
        // Left and right system bar insets become horizontal padding, while the view's own top and
        // bottom padding is kept.
        view.setPadding(systemBars.left, view.getPaddingTop(), systemBars.right, view.getPaddingBottom());
        insetsCallback.invoke(systemBars);
        WindowInsetsState.BuilderImpl builder = Build.VERSION.SDK_INT >= 30 ? new WindowInsetsState.BuilderApi30() : Build.VERSION.SDK_INT >= 29 ? new WindowInsetsState.BuilderApi29() : new WindowInsetsState.BuilderBase();
        // The returned state keeps only the top and bottom system bar insets; e.g. left 10, top
        // 24, right 10, bottom 48 give padding of 10 on each side and a returned state of 0, 24,
        // 0, 48. The builder class is picked by API level: 30 and up, 29, or below.
        builder.setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, systemBars.top, 0, systemBars.bottom));
        return builder.build();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullParameter(((DetailActivity)this.target), "this$0");
        // A null item gives a null id, which matches no branch.
        Integer itemId = item == null ? null : item.getItemId();
        if(itemId != null && itemId.intValue() == R.id.action_comments) {
            // With an empty user token the login screen opens instead of the comment screen.
            if(UserSettings.getUserToken().length() == 0) {
                ((DetailActivity)this.target).startActivity(new Intent(((DetailActivity)this.target), LoginActivity.class));
            }
            else {
                int postId = ((DetailActivity)this.target).postId;
                // Comments open only for a positive post id, which is passed as the post_id extra;
                // otherwise nothing happens.
                if(postId > 0) {
                    Intent intent = new Intent(((DetailActivity)this.target), CommentActivity.class);
                    intent.putExtra("post_id", postId);
                    ((DetailActivity)this.target).startActivity(intent);
                }
            }
        }
        else if(itemId != null && itemId.intValue() == R.id.action_set_as) {
            String url = ((DetailActivity)this.target).currentImageUrl();
            // Set-as and send-file both need the current image URL and launch their task in the
            // activity's lifecycle scope; with no URL the click does nothing.
            if(url != null) {
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(((DetailActivity)this.target)), null, 0, new SetAsTask(((DetailActivity)this.target), url, null), 3);
            }
        }
        else if(itemId != null && itemId.intValue() == R.id.action_copy_link) {
            // The copied link and the shared link append the post id to the same post page address
            // with an English language parameter, e.g. id 42 ends in view_post/42?lang=en.
            ClipboardUtils.copyText(((DetailActivity)this.target), "https://anime-pictures.net/pictures/view_post/" + ((DetailActivity)this.target).postId + "?lang=en");
        }
        else if(itemId != null && itemId.intValue() == R.id.action_share_link) {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            shareIntent.putExtra("android.intent.extra.TEXT", "https://anime-pictures.net/pictures/view_post/" + ((DetailActivity)this.target).postId + "?lang=en");
            ((DetailActivity)this.target).startActivity(Intent.createChooser(shareIntent, ((DetailActivity)this.target).getString(R.string.share_via)));
        }
        else if(itemId != null && itemId.intValue() == R.id.action_send_file) {
            String url = ((DetailActivity)this.target).currentImageUrl();
            if(url != null) {
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(((DetailActivity)this.target)), null, 0, new SendFileTask(((DetailActivity)this.target), url, null), 3);
            }
        }
        // Returns true for every item, including ids that no branch handles.
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
