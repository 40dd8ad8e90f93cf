package stubs.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttFixedHeader;
import io.netty.handler.codec.mqtt.MqttMessageType;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttPublishVariableHeader;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Stand-in for the maker's MQTT broker: a real one (Moquette) running in this process, in memory,
 * on the address that app_config hands the app (system property stand-in.mqtt, 127.0.0.1:1883 by
 * default). Started with the stand-in server; its publish sends a server-side message to the app.
 */
public class StandInBroker {
    private final Server broker = new Server();

    StandInBroker() {
        URI uri = URI.create("tcp://" + System.getProperty("stand-in.mqtt", "127.0.0.1:1883"));
        Properties p = new Properties();
        p.setProperty("host", uri.getHost());
        p.setProperty("port", String.valueOf(uri.getPort()));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("netty.epoll", "false");
        try {
            broker.startServer(new MemoryConfig(p));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in broker: " + e, e);
        }
    }

    /** Publishes a message on a topic (QoS 1), as the maker's server does towards the app. */
    public void publish(String topic, String message) {
        MqttPublishMessage msg = new MqttPublishMessage(new MqttFixedHeader(MqttMessageType.PUBLISH, false, MqttQoS.AT_LEAST_ONCE, false, 0),
                new MqttPublishVariableHeader(topic, 1), Unpooled.copiedBuffer(message, StandardCharsets.UTF_8));
        broker.internalPublish(msg, "stand-in-server");
    }
}
