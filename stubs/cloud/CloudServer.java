package cloud;

import com.cocos.game.http.DateUtils;
import com.cocos.game.http.EventBean;
import com.cocos.game.http.ResponseBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Stand-in for the cloud functions that HttpManager calls: a small working replacement that keeps
 * the uploaded ad events in memory and answers from them. Start it with
 * mvn -q compile exec:java -Dexec.args=PORT and run the app with -Dcloud.baseUrl=http://127.0.0.1:PORT
 */
public class CloudServer {

    private final Gson gson = new Gson();
    private final List<EventBean> events = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        CloudServer cloud = new CloudServer();
        server.createContext("/updateEventMethod", exchange -> cloud.answer(exchange, cloud::store));
        server.createContext("/getAmountByDevice", exchange -> cloud.answer(exchange, cloud::figures));
        server.createContext("/checkAdLoadMethod", exchange -> cloud.answer(exchange, cloud::figures));
        server.start();
        System.out.println("cloud server on http://127.0.0.1:" + port);
    }

    private void answer(HttpExchange exchange, Function<EventBean, ResponseBean> handler) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        EventBean event = gson.fromJson(body, EventBean.class);
        byte[] reply = gson.toJson(handler.apply(event == null ? new EventBean() : event))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        exchange.getResponseBody().write(reply);
        exchange.close();
    }

    private static String today() {
        return DateUtils.getFormatDayTime(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    private synchronized ResponseBean store(EventBean event) {
        event.setDayTime(today());
        event.setCreateTime(System.currentTimeMillis());
        events.add(event);
        return reply(0, "ok");
    }

    /**
     * The device's counts and income (eCpm / 100000 yuan an event) for the day sent, or today, and
     * in all; showCount and failShow are that day's shown ads and failed loads.
     */
    private synchronized ResponseBean figures(EventBean query) {
        String androidId = query.getAndroidId();
        if (androidId == null || androidId.isEmpty()) {
            return reply(1, "androidId is required");
        }
        String day = query.getDayTime() == null ? today() : query.getDayTime();
        ResponseBean response = reply(0, "ok");
        ResponseBean.DataBean data = response.new DataBean();
        data.setAndroidId(androidId);
        data.setDayTime(day);
        for (EventBean event : events) {
            if (!androidId.equals(event.getAndroidId())) {
                continue;
            }
            float income = event.geteCpm() / 100000;
            data.setAllCount(data.getAllCount() + 1);
            data.setAllIncome(data.getAllIncome() + income);
            if (day.equals(event.getDayTime())) {
                data.setTodayCount(data.getTodayCount() + 1);
                data.setTodayIncome(data.getTodayIncome() + income);
                if (event.getAdLoadState() == 1) {
                    data.setShowCount(data.getShowCount() + 1);
                } else if (event.getAdLoadState() == 2) {
                    data.setFailShow(data.getFailShow() + 1);
                }
            }
        }
        response.setData(data);
        return response;
    }

    private static ResponseBean reply(int code, String msg) {
        ResponseBean response = new ResponseBean();
        response.setCode(code);
        response.setMsg(msg);
        return response;
    }
}
