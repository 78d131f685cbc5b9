/*
 * Chameleon selector, page one: twelve labelled choices, each showing a different exterior on a
 * private preview entity. Picking a button only changes that preview. runButtonConfirm then sends
 * the preview's type name to the server on SET_TARDIS_TYPE. The right page button passes the
 * current preview type and selection to ChameleonScreen2 and records page 2 in screenData.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.PageButton;
import com.cytelin.bluebox.client.gui.screens.components.PageType;
import com.cytelin.bluebox.init.MyEntityTypes;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.cytelin.bluebox.world.entity.tardis.TardisEntity;
import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;
import com.google.common.collect.Lists;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class ChameleonScreen extends BaseSelectorScreen {

    /**
     * Set from data once the base constructor has stored it; init then copies it into the preview.
     */
    protected ChameleonCircuit state = data.getType();
    /**
     * Kept apart from tardisCopy because base render resets tardisCopy from data every frame,
     * which would undo each pick.
     */
    protected TardisEntity tardisChameleon; //Separate one for this because it needs to know it's own state.
    private PageButton left;
    private PageButton right;

    @Override
    public TardisEntity selectTardisEntity() {
        return tardisChameleon;
    }

    @Override
    public void method_25426() {
        super.method_25426();
        // Built after super.method_25426, so it is rebuilt on every init and starts again from
        // state.
        tardisChameleon = new TardisEntity(MyEntityTypes.TARDIS, class_310.method_1551().field_1687);
        tardisChameleon.setGuiOnly();
        tardisChameleon.setState(state);

        this.method_37063(left = new PageButton(this.field_22789 / 2 - 18, this.field_22790 / 2 + 32, PageType.LEFT, (button) -> {

        }));
        this.method_37063(right = new PageButton(this.field_22789 / 2 + 12, this.field_22790 / 2 + 32, PageType.RIGHT_NEXT, (button) -> {
            this.nextPage();
        }));
    }

    private void nextPage() {
        ChameleonScreen2 screen = new ChameleonScreen2(this.data);
        // Passes the preview type rather than data, so a pick that has not been confirmed carries
        // over to page two.
        screen.state = this.tardisChameleon.getState();
        screen.buttonSelected = this.buttonSelected;
        this.screenData.setChameleonPage(2);
        class_310.method_1551().method_1507(screen);
    }

    public ChameleonScreen(ConsoleGuiData data) {
        super(class_2561.method_30163("chameleonscreen"), true, 12, 16, data);

        // The runButton switch maps numbers 1 to 11 to types in this same order as the labels.
        this.setButton1(class_124.field_1078 + "Hartnell '63", new int[]{4, 1, 48, 0});
        this.setButton2(class_124.field_1078 + "Troughton '66", new int[]{4, 1, 88, 0});
        this.setButton3(class_124.field_1078 + "Troughton '68", new int[]{4, 1, 100, 0});
        this.setButton4(class_124.field_1078 + "Pertwee '72", new int[]{4, 1, 112, 0});
        this.setButton5(class_124.field_1078 + "Tom Baker '76", new int[]{4, 1, 124, 0});
        this.setButton6(class_124.field_1078 + "Tom Baker '77", new int[]{4, 1, 136, 0});
        this.setButton7(class_124.field_1078 + "Davison '80", new int[]{4, 1, 148, 0});
        this.setButton8(class_124.field_1078 + "McGann '96", new int[]{4, 1, 160, 0});
        this.setButton9(class_124.field_1078 + "David Tennant", new int[]{4, 1, 172, 0});
        this.setButton10(class_124.field_1078 + "Matt Smith", new int[]{4, 1, 184, 0});
        this.setButton11(class_124.field_1078 + "Peter Capaldi", new int[]{4, 1, 196, 0});
        this.setButton12(class_124.field_1078 + "Jodie Whittaker", new int[]{4, 1, 208, 0});

    }

    @Override
    protected void runButton(int num) {
        // Base handling runs first, then the number picks the type. JODIE is the starting value,
        // so 12, and any number outside 1 to 11, ends up as JODIE.
        super.runButton(num);
        ChameleonCircuit type = ChameleonCircuit.JODIE;
        switch (num) {
            case 1:
                type = ChameleonCircuit.HARTNELL_63;
                break;
            case 2:
                type = ChameleonCircuit.TROUGHTON_66;
                break;
            case 3:
                type = ChameleonCircuit.TROUGHTON_68;
                break;
            case 4:
                type = ChameleonCircuit.PERTWEE;
                break;
            case 5:
                type = ChameleonCircuit.BAKER_76;
                break;
            case 6:
                type = ChameleonCircuit.BAKER_77;
                break;
            case 7:
                type = ChameleonCircuit.DAVISON;
                break;
            case 8:
                type = ChameleonCircuit.MCGANN;
                break;
            case 9:
                type = ChameleonCircuit.TENNANT;
                break;
            case 10:
                type = ChameleonCircuit.SMITH;
                break;
            case 11:
                type = ChameleonCircuit.CAPALDI;
                break;
        }
        // Only the local preview changes here; nothing is sent until confirm.
        this.tardisChameleon.setState(type);
    }

    @Override
    protected void runButtonConfirm() {
        super.runButtonConfirm();
        // Sends the enum constant's name, for example "TENNANT" after button 9.
        ClientPlayNetworking.send(MyNetworkingConstants.SET_TARDIS_TYPE, new class_2540(Unpooled.buffer()).method_10814(this.tardisChameleon.getState().name()));

    }

    @Override
    public List<class_2561> tardisHoverText() {
        // Shows the nickname and the preview's type instead of planet and coordinates, so the
        // hover text reflects a pick that has not been confirmed.
        List<class_2561> tardisText = Lists.newArrayList();
        tardisText.add(class_2561.method_30163(class_124.field_1078 + data.getNick()));

        tardisText.add(class_2561.method_30163(class_124.field_1076 + "Type" + class_124.field_1063 + ": " + class_124.field_1080 + this.tardisChameleon.getState()));
        return tardisText;
    }

}
