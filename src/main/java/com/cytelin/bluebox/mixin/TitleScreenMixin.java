/*
 * Rebuilds the title screen's main buttons so that a third button connects to play.server.example,
 * and shows that server's player count beside them. Each init starts a background status ping
 * whose listener writes playerCount, playerMax and ping into this screen. Render reads the counts
 * every frame. On one class_2535 the steps run in order: handshake, status request, status
 * response, ping, pong. The listener closes the connection after the pong. Realms notifications
 * are forced off.
 */
package com.cytelin.bluebox.mixin;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.client.gui.screens.title.ButtyWidget;

import java.net.InetSocketAddress;
import java.util.function.Consumer;

import net.minecraft.class_1074;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_2535;
import net.minecraft.class_2539;
import net.minecraft.class_2561;
import net.minecraft.class_2889;
import net.minecraft.class_2921;
import net.minecraft.class_2923;
import net.minecraft.class_2924;
import net.minecraft.class_2926;
import net.minecraft.class_2935;
import net.minecraft.class_2937;
import net.minecraft.class_412;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4587;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_639;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {
    /**
     * -1 means no status response has arrived yet; render checks playerCount for it.
     */
    private int playerCount = -1;
    private int playerMax = -1;
    private long ping = 0;
    /**
     * Set when the status response arrives, then read by the pong handler to compute ping.
     */
    private long startTime;

    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Replaces the call to initWidgetsNormal inside init, so none of that method's buttons are
     * added; only the three below are.
     */
    @Redirect(method = "init", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screen/TitleScreen;initWidgetsNormal(II)V"))
    public void initWidgetsNormal(class_442 screen, int y, int spacingY) {
        // Buttons are 200 wide at width / 2 - 100, so with width 400 one spans x 100 to 300. The
        // rows are y, y + spacingY and y + 2 * spacingY.
        this.method_37063(new class_4185(field_22789 / 2 - 100, y, 200, 20, class_2561.method_43471("menu.singleplayer"), button -> {
            this.field_22787.method_1507(new class_526(this));
        }));
        boolean multiplayerEnabled = this.field_22787.method_29043();
        // With multiplayer disabled, the tooltip wraps the disabled text to Math.max(width / 2 -
        // 43, 170) pixels. Width 500 gives 207; width 300 gives 107, so 170 is used.
        class_4185.class_5316 tooltipSupplier = multiplayerEnabled ? class_4185.field_25035 : new class_4185.class_5316() {
            private final class_2561 MULTIPLAYER_DISABLED_TEXT = class_2561.method_43471("title.multiplayer.disabled");

            public void onTooltip(class_4185 buttonWidget, class_4587 matrixStack, int mouseX, int mouseY) {
                if (!buttonWidget.field_22763) {
                    screen.method_25417(matrixStack, TitleScreenMixin.this.field_22787.field_1772.method_1728(MULTIPLAYER_DISABLED_TEXT, Math.max(screen.field_22789 / 2 - 43, 170)), mouseX, mouseY);
                }

            }

            public void method_37023(Consumer<class_2561> consumer) {
                consumer.accept(MULTIPLAYER_DISABLED_TEXT);
            }
        };
        // The same tooltip rule, restated for ButtyWidget's own TooltipSupplier interface because
        // the third button is not a class_4185.
        ButtyWidget.TooltipSupplier buttyTooltipSupplier = multiplayerEnabled ? ButtyWidget.EMPTY : new ButtyWidget.TooltipSupplier() {
            private final class_2561 MULTIPLAYER_DISABLED_TEXT = class_2561.method_43471("title.multiplayer.disabled");

            public void onTooltip(ButtyWidget buttonWidget, class_4587 matrixStack, int mouseX, int mouseY) {
                if (!buttonWidget.active) {
                    screen.method_25417(matrixStack, TitleScreenMixin.this.field_22787.field_1772.method_1728(MULTIPLAYER_DISABLED_TEXT, Math.max(screen.field_22789 / 2 - 43, 170)), mouseX, mouseY);
                }

            }

            public void supply(Consumer<class_2561> consumer) {
                consumer.accept(MULTIPLAYER_DISABLED_TEXT);
            }
        };
        // The option field_21840 picks class_500 when true and class_4749 otherwise. The trailing
        // assignment sets field_22763, which the tooltip reads before drawing.
        this.method_37063(new class_4185(this.field_22789 / 2 - 100, y + spacingY, 200, 20, class_2561.method_43471("menu.multiplayer"), button -> {
            class_437 multiplayerScreen = this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this);
            this.field_22787.method_1507(multiplayerScreen);
        }, tooltipSupplier)).field_22763 = multiplayerEnabled;
        this.method_37063(new ButtyWidget(this.field_22789 / 2 - 100, y + spacingY * 2, 200, 20,
                class_2561.method_43470("Play ").method_27692(class_124.field_1080)
                        .method_10852(class_2561.method_43470("BlueBox ").method_27692(class_124.field_1078)
                                .method_27692(class_124.field_1067))
                        .method_10852(class_2561.method_43470("MC")
                                .method_27692(class_124.field_1078)
                                .method_27692(class_124.field_1067)),
                button -> {
                    // Connects directly to play.server.example through class_412.method_36877,
                    // using a class_642 entry named by the selectServer.defaultName translation.
                    class_412.method_36877(this, this.field_22787, class_639.method_2950("play.server.example"),
                            new class_642(class_1074.method_4662("selectServer.defaultName", new Object[0]),
                                    "play.server.example", false));
        }, buttyTooltipSupplier)).active = multiplayerEnabled;
        // Pinging runs on every init, on its own thread because the name lookup and the connect
        // block, and any failure is swallowed so the screen is still built.
        new Thread(() -> {
            try {
                this.pingServer();
            } catch (Exception ignored) {
            }
        }, "BlueBox ping").start();
    }

    private void pingServer() {
        // The InetSocketAddress constructor resolves the host at once. If that fails, the method
        // returns quietly and the counts stay at -1.
        InetSocketAddress address = new InetSocketAddress("play.server.example", 25565);
        if (!address.isUnresolved()) {
            class_2535 clientConnection = class_2535.method_10753(address, false);
            // The listener is installed before any packet is sent, so every reply has a handler.
            clientConnection.method_10763(new class_2921() {
                private boolean received;

                @Override
                public void method_12667(class_2924 packet) {
                    class_2926 metadata = packet.method_12672();
                    // Counts are stored only when the response carries player data; otherwise they
                    // keep their previous values.
                    if (metadata.method_12682() != null) {
                        TitleScreenMixin.this.playerCount = metadata.method_12682().method_12688();
                        TitleScreenMixin.this.playerMax = metadata.method_12682().method_12687();
                    }
                    // Records the send time and at once sends a ping packet carrying it, which
                    // starts the round trip.
                    TitleScreenMixin.this.startTime = class_156.method_658();
                    clientConnection.method_10743(new class_2935(TitleScreenMixin.this.startTime));
                }

                @Override
                public void method_12666(class_2923 packet) {
                    long sentTime = TitleScreenMixin.this.startTime;
                    long currentTime = class_156.method_658();
                    // Ping is the difference of two class_156.method_658 readings: sent at 1000
                    // and answered at 1045 gives 45. The connection is then closed.
                    TitleScreenMixin.this.ping = currentTime - sentTime;
                    clientConnection.method_10747(class_2561.method_43471("multiplayer.status.finished"));
                }

                public void method_10839(class_2561 reason) {}

                @Override
                public class_2535 method_2872() {
                    return clientConnection;
                }
            });
            try {
                // Handshake first, then the status request; the replies drive the listener above.
                // Send failures are logged, not rethrown.
                clientConnection.method_10743(new class_2889("play.server.example", 25565, class_2539.field_20592));
                clientConnection.method_10743(new class_2937());
            } catch (Throwable throwable) {
                BlueBox.LOGGER.error(throwable);
            }
        }
    }

    @Inject(method = "render", at = @At("TAIL"))
    public void render(class_4587 matrices, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // With height 240, y is 108, and the text is drawn at y + 54 = 162.
        int y = this.field_22790 / 4 + 48;
        class_2561 text = class_2561.method_43470(Integer.toString(this.playerCount)).method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("/").method_27692(class_124.field_1063)).method_27693(Integer.toString(this.playerMax)).method_27692(class_124.field_1080);

        // Before any status arrives, the counts show as "?/?" instead of "-1/-1".
        if (this.playerCount == -1) {
            text = class_2561.method_43470("?").method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470("/").method_27692(class_124.field_1063)).method_27693("?").method_27692(class_124.field_1080);
        }
        if (text == null) {
            text = class_2561.method_43470("00");
        }
        int textWidth = this.field_22787.field_1772.method_27525(text);
        // Right-aligns the text to end 17 pixels left of width / 2 + 110. With width 400 and text
        // width 20, x = 273 and the text ends at 293.
        this.field_22787.field_1772.method_30883(matrices, text, this.field_22789 / 2 + 110 - textWidth - 15 - 2, ((y + 54)), 0x808080);
    }

    @Inject(method = "areRealmsNotificationsEnabled", at = @At("RETURN"), cancellable = true)
    private void areRealmsNotificationsEnabled(CallbackInfoReturnable<Boolean> cir) {
        // Replaces the computed result with false, so Realms notifications are never reported as
        // enabled.
        cir.setReturnValue(false);
    }

}
