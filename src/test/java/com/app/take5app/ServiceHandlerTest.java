/*
 * Tests ServiceHandler's request flow with three failures outside the shared backend. A local
 * HttpServer answers 500, a port is left closed, and the device is set offline. They also
 * round-trip the two model classes through one Parcel. Each callback outcome is appended to calls,
 * so an empty string means neither success nor failure ran.
 */
package com.app.take5app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;

import com.app.AppController;
import com.app.take5app.view.activity.LoginActivity;
import com.app.take5app.view.common.Common;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.beSafeModel.AllCoshData;
import com.app.take5app.view.data.retrofitRequest.ApiClient;
import com.app.take5app.view.data.retrofitRequest.ServiceHandler;
import com.app.take5app.view.view_interface.ResponseCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;

import retrofit2.Retrofit;

public class ServiceHandlerTest extends AppTest {

    private final StringBuilder calls = new StringBuilder();
    private final ResponseCallback callback = new ResponseCallback() {
        @Override
        public <T> void success(T data, Context context) {
            calls.append("success;");
        }

        @Override
        public void failure(Throwable t, Context context) {
            calls.append("failure;");
        }
    };

    /**
     * getRetrofit is overridden to rebuild the client's Retrofit with the given base URL while
     * keeping its other settings. The handler gets a new Common and the app's shared prefs.
     */
    private static ServiceHandler handlerFor(String url) {
        ApiClient client = new ApiClient() {
            @Override
            public Retrofit getRetrofit() {
                return super.getRetrofit().newBuilder().baseUrl(url).build();
            }
        };
        return new ServiceHandler(client, new Common(), AppController.getInstance().getSharedHelper());
    }

    private static Activity screen() {
        // A LoginActivity supplies an activity context for the handler's dialog and toasts.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void serverErrorShowsAMessageAndClosedPortReachesFailure() throws Exception {
        // Port 0 lets the system pick a free port; every path gets status 500 with no body, since
        // a length of -1 means no response body.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            Activity activity = screen();
            handlerFor("http://localhost:" + server.getAddress().getPort() + "/").getSupervisor(callback, activity);
            // The progress dialog is already showing as soon as the request starts.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("There may be some server or connection problem.", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // An HTTP error status gives a toast and closes the dialog without calling either
            // callback method.
            assertEquals("", calls.toString());
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }

        int closedPort;
        // The socket is opened on a free port and closed at once, leaving a port number with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The connection error reaches the failure callback, unlike the 500 reply.
        handlerFor("http://localhost:" + closedPort + "/").getSupervisor(callback, screen());
        waitFor(() -> calls.length() > 0);
        assertEquals("failure;", calls.toString());
    }

    @Test
    public void withoutNetworkNothingIsSentAndTheUserIsTold() {
        goOffline();
        // The backend's mail count before the call shows later that nothing was sent.
        int mailsBefore = backend.mails().size();
        HashMap<String, String> mail = new HashMap<>();
        mail.put("user_email", "offline@site.test");
        mail.put("supervisor_email", "sarah.mitchell@example.com");
        // Offline, sendEmail toasts at once and shows no progress dialog.
        AppController.getInstance().getDataManager().sendEmail(mail, callback, screen());
        idle();
        assertEquals("Please check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(mailsBefore, backend.mails().size());
        assertEquals("", calls.toString());
    }

    @Test
    public void parcelledFormAndCoshItemKeepEveryField() {
        MainAtivitySavedData form = new MainAtivitySavedData();
        String[] values = {"date", "time", "name", "address", "stream", "task", "contact", "unique", "event", "review"};
        form.date = values[0];
        form.time = values[1];
        form.name = values[2];
        form.address = values[3];
        form.businessStream = values[4];
        form.task = values[5];
        form.contact = values[6];
        form.uniqueNum = values[7];
        form.eventNum = values[8];
        form.isReview = values[9];
        AllCoshData item = new AllCoshData();
        item.id = "3";
        item.image = "http://img/3.png";
        item.isSelected = true;

        // Both objects are written into one parcel, the position is reset to 0, and they are read
        // back in the same order. Each CREATOR must read exactly what its writeToParcel wrote, or
        // the second read starts in the wrong place.
        Parcel parcel = Parcel.obtain();
        form.writeToParcel(parcel, 0);
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MainAtivitySavedData f = MainAtivitySavedData.CREATOR.createFromParcel(parcel);
        AllCoshData c = AllCoshData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Ten distinct values joined with commas check every field at once and would reveal two
        // fields swapped on the way through.
        assertEquals(String.join(",", values), String.join(",", f.date, f.time, f.name, f.address,
                f.businessStream, f.task, f.contact, f.uniqueNum, f.eventNum, f.isReview));
        assertEquals("3 http://img/3.png true", c.id + " " + c.image + " " + c.isSelected);
    }
}
