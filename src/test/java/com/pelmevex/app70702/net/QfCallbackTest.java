/*
 * Checks which QfCallback hook each kind of reply reaches, with HostManager.HOST pointed at a
 * LocalServer for the length of each test. Each test enqueues a WalletService call, run pumps the
 * main looper until onAfter is recorded, and the Recorder's event list shows which hooks fired and
 * in what order. A stored reply gives suc then after, a non-zero ret gives other with that code,
 * and an HTTP error gives fail with the status and leaves no entity.
 */
package com.pelmevex.app70702.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app70702.apiservice.WalletService;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.base.retrofit.QfCallback;
import com.pelmevex.app70702.entity.wallet.MyShippingAddressEntity.MyShippingAddressData;
import com.wangjing.retrofitutils.RetrofitUtils;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** The app's client against the local stand-in server: which callback each kind of reply reaches. */
@RunWith(RobolectricTestRunner.class)
public class QfCallbackTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server and data.
     */
    private final LocalServer server = new LocalServer();
    private String savedHost;
    private WalletService wallet;

    @Before
    public void startServer() throws Exception {
        // HOST is a shared static; it is saved here so stopServer can put it back for later tests.
        savedHost = HostManager.HOST;
        // Port 0 lets the system pick a free port, and start's return value becomes the host; the
        // service is created only after this change.
        HostManager.HOST = server.start(0);
        wallet = RetrofitUtils.getInstance().creatBaseApi(WalletService.class);
    }

    @After
    public void stopServer() {
        server.stop();
        HostManager.HOST = savedHost;
    }

    @Test
    public void storedDataReachesOnSuc() {
        // The reply's data is the new address's id, which the listing below must contain as its
        // only entry.
        Recorder<BaseEntity<String>> added = run(wallet.insertAddress("张三", "13800000000", "安徽", 1, "滁州", "琅琊区", "丰乐大道1号"));
        assertEquals(List.of("suc", "after"), added.events);
        String aid = added.entity.getData();

        Recorder<BaseEntity<List<MyShippingAddressData>>> listed = run(wallet.allShipAddress());
        assertEquals(List.of("suc", "after"), listed.events);
        MyShippingAddressData address = listed.entity.getData().get(0);
        assertEquals(1, listed.entity.getData().size());
        // Compared as strings because the insert returns the id as a string while the listing
        // holds it in aid.
        assertEquals(aid, String.valueOf(address.getAid()));
        assertEquals("张三", address.getName());
        assertEquals("丰乐大道1号", address.getDetail());
    }

    @Test
    public void otherRetReachesOnOtherRet() {
        // Deleting an id that was never created answers with ret 1, which reaches onOtherRet along
        // with a message text.
        Recorder<BaseEntity<String>> deleted = run(wallet.deteleAddress(42));
        assertEquals(List.of("other 1", "after"), deleted.events);
        assertNotNull(deleted.entity.getText());
    }

    @Test
    public void httpErrorReachesOnFail() {
        // address/get-areas is an endpoint the stand-in does not serve: it answers 404
        Recorder<BaseEntity<List<com.pelmevex.app70702.entity.wallet.AddressAreaEntity.AddressAreaData>>> areas =
                run(wallet.areaAddress(1));
        // A 404 reaches onFail with the status, and entity stays null because onFail stores none.
        assertEquals(List.of("fail 404", "after"), areas.events);
        assertNull(areas.entity);
    }

    /**
     * Callbacks are delivered on the main looper, which Robolectric runs only when idled, so this
     * idles it and sleeps briefly until "after" appears, for at most ten seconds; on timeout it
     * returns anyway and the event assertions then fail.
     */
    private static <T extends BaseEntity<?>> Recorder<T> run(Call<T> call) {
        Recorder<T> recorder = new Recorder<>();
        call.enqueue(recorder);
        long deadline = System.currentTimeMillis() + 10_000;
        while (!recorder.events.contains("after") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until "after" or the deadline.
                Thread.currentThread().interrupt();
            }
        }
        return recorder;
    }

    /**
     * Logs each hook in call order; onSuc and onOtherRet also keep the entity for the test to
     * inspect.
     */
    private static final class Recorder<T extends BaseEntity<?>> extends QfCallback<T> {
        final List<String> events = new ArrayList<>();
        T entity;

        @Override
        public void onSuc(T entity) {
            this.entity = entity;
            events.add("suc");
        }

        @Override
        public void onOtherRet(T entity, int ret) {
            this.entity = entity;
            events.add("other " + ret);
        }

        @Override
        public void onFail(Call<T> call, Throwable t, int code) {
            events.add("fail " + code);
        }

        @Override
        public void onAfter() {
            // The marker run waits for; every outcome tested ends with it.
            events.add("after");
        }
    }
}
