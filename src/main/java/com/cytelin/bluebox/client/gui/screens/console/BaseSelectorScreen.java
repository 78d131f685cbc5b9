/*
 * Builds a ring of twelve selectable icon buttons around the screen centre plus a small confirm
 * button. Subclasses fill each slot's label and int array through the setButton methods before
 * initialisation, which reads them to build the buttons. Clicking a ring button stores its number
 * in buttonSelected, clears every highlight, marks that button and calls the runButton hook.
 * Confirm calls runButtonConfirm only when a number is stored, then resets the choice. Rendering
 * draws a hover image over confirm while a choice is pending.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.client.gui.screens.components.TardisSubButton;
import com.cytelin.bluebox.network.packet.utils.ConsoleGuiData;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4068;
import net.minecraft.class_4587;

public class BaseSelectorScreen extends BaseTardisScreen 
{	
	/**
	 * Ring slot 1. Each slot N has a button, a label used as its text, and an int array whose
	 * first four entries go to the TardisSubButton constructor in the positions where the confirm
	 * button passes 234, 0, 14, 11.
	 */
	protected TardisSubButton button1;
	protected String nameButton1;
	protected int[] valsButton1; 

	protected TardisSubButton button2;
	protected String nameButton2;
	protected int[] valsButton2; 
	
	protected TardisSubButton button3;
	protected String nameButton3;
	protected int[] valsButton3; 
	
	protected TardisSubButton button4;
	protected String nameButton4;
	protected int[] valsButton4; 
	
	protected TardisSubButton button5;
	protected String nameButton5;
	protected int[] valsButton5; 
	
	protected TardisSubButton button6;
	protected String nameButton6;
	protected int[] valsButton6; 
	
	protected TardisSubButton button7;
	protected String nameButton7;
	protected int[] valsButton7; 
	
	protected TardisSubButton button8;
	protected String nameButton8;
	protected int[] valsButton8; 
	
	protected TardisSubButton button9;
	protected String nameButton9;
	protected int[] valsButton9; 
	
	protected TardisSubButton button10;
	protected String nameButton10;
	protected int[] valsButton10; 
	
	protected TardisSubButton button11;
	protected String nameButton11;
	protected int[] valsButton11; 
	
	protected TardisSubButton button12;
	protected String nameButton12;
	protected int[] valsButton12; 
	
	protected TardisSubButton confirm;
	
	/**
	 * Number of the ring button last clicked, from 1 to 12, or 0 when none is chosen. Confirm does
	 * nothing at 0, and render shows the hover overlay only when this is not 0.
	 */
	protected int buttonSelected = 0;
	
	/**
	 * Passed unchanged as the last two arguments of every ring button, but not to confirm.
	 */
	protected int iconWidth;
	protected int iconHeight;
	
	protected TardisSubButton selected;

	public BaseSelectorScreen(class_2561 titleIn, boolean renderTardis,int iconWidth,int iconHeight, ConsoleGuiData data) 
	{
		super(titleIn, renderTardis, data );
		
		this.iconWidth = iconWidth;
		this.iconHeight = iconHeight;
	}
	
	/**
	 * Stores slot 1's label and values for method_25426 to read. It must run before
	 * initialisation, because the array is indexed 0 to 3 there and a null or shorter array would
	 * throw.
	 */
	protected void setButton1(String name,int[] vals)
	{
		nameButton1 = name;
		valsButton1 = vals; 
	}
	
	protected void setButton2(String name,int[] vals)
	{
		nameButton2 = name;
		valsButton2 = vals; 
	}
	
	protected void setButton3(String name,int[] vals)
	{
		nameButton3 = name;
		valsButton3 = vals; 
	}
	
	protected void setButton4(String name,int[] vals)
	{
		nameButton4 = name;
		valsButton4 = vals; 
	}
	
	protected void setButton5(String name,int[] vals)
	{
		nameButton5 = name;
		valsButton5 = vals; 
	}
	
	protected void setButton6(String name,int[] vals)
	{
		nameButton6 = name;
		valsButton6 = vals; 
	}
	
	protected void setButton7(String name,int[] vals)
	{
		nameButton7 = name;
		valsButton7 = vals; 
	}
	
	protected void setButton8(String name,int[] vals)
	{
		nameButton8 = name;
		valsButton8 = vals; 
	}
	
	protected void setButton9(String name,int[] vals)
	{
		nameButton9 = name;
		valsButton9 = vals; 
	}
	
	protected void setButton10(String name,int[] vals)
	{
		nameButton10 = name;
		valsButton10 = vals; 
	}
	
	protected void setButton11(String name,int[] vals)
	{
		nameButton11 = name;
		valsButton11 = vals; 
	}
	
	protected void setButton12(String name,int[] vals)
	{
		nameButton12 = name;
		valsButton12 = vals; 
	}
	
	/**
	 * Hook called by confirm once a ring choice exists. It is empty here; buttonSelected still
	 * holds the choice while it runs.
	 */
	protected void runButtonConfirm()
	{
		
	}
	
	/**
	 * Hook called with the clicked ring button's number, from 1 to 12, after the highlights are
	 * updated. It is empty here.
	 */
	protected void runButton(int num)
	{
		
	}
	
	@Override
	public void method_25426() 
	{
		super.method_25426();	
		
		// Instances of CustomSelectorScreen or CreateScreen get none of the buttons below, so
		// these button fields stay null for them.
		if (!(this instanceof CustomSelectorScreen))
		{
			if (!(this instanceof CreateScreen))
			{
				
		// Ring buttons are 20 pixels square and are placed clockwise from the top right, button1
		// to button12. Offsets mirror about x = -10, so the centres sit symmetrically: button1 at
		// +3 and button12 at -23 give centres at +13 and -13.
		int buttonwidth = 20;
		
		this.method_37063(button1 = new TardisSubButton(field_22789 / 2 + 3 ,field_22790 / 2 -62, buttonwidth,buttonwidth, class_2561.method_30163(nameButton1),button -> 
		{
			buttonSelected = 1;
			// deselectAll runs before this button is marked because it clears the flag on every
			// TardisSubButton, this one included. The reverse order would leave nothing
			// highlighted.
			deselectAll();
			button1.selected = true;
			runButton(1);
			
		},valsButton1[0],valsButton1[1], valsButton1[2],valsButton1[3],iconWidth,iconHeight));
		
		this.method_37063(button2 = new TardisSubButton(field_22789 / 2 + 28 ,field_22790 / 2 -50, buttonwidth,buttonwidth, class_2561.method_30163(nameButton2),button -> 
		{

			buttonSelected = 2;
			deselectAll();
			button2.selected = true;
			runButton(2);
			
		},valsButton2[0],valsButton2[1], valsButton2[2],valsButton2[3],iconWidth,iconHeight));
		
		this.method_37063(button3 = new TardisSubButton(field_22789 / 2 + 40 ,field_22790 / 2 -24, buttonwidth,buttonwidth, class_2561.method_30163(nameButton3),button -> 
		{

			buttonSelected = 3;
			deselectAll();
			button3.selected = true;
			runButton(3);
			
		},valsButton3[0],valsButton3[1], valsButton3[2],valsButton3[3],iconWidth,iconHeight));
		
		this.method_37063(button4 = new TardisSubButton(field_22789 / 2 + 40 ,field_22790 / 2 +7, buttonwidth,buttonwidth, class_2561.method_30163(nameButton4),button -> 
		{

			buttonSelected = 4;
			deselectAll();
			button4.selected = true;
			runButton(4);
			
		},valsButton4[0],valsButton4[1], valsButton4[2],valsButton4[3],iconWidth,iconHeight));
		
		this.method_37063(button5 = new TardisSubButton(field_22789 / 2 + 28 ,field_22790 / 2 +33, buttonwidth,buttonwidth, class_2561.method_30163(nameButton5),button -> 
		{

			buttonSelected = 5;
			deselectAll();
			button5.selected = true;
			runButton(5);
			
		},valsButton5[0],valsButton5[1], valsButton5[2],valsButton5[3],iconWidth,iconHeight));
		
		this.method_37063(button6 = new TardisSubButton(field_22789 / 2 + 3 ,field_22790 / 2 +45, buttonwidth,buttonwidth, class_2561.method_30163(nameButton6),button -> 
		{

			buttonSelected = 6;
			deselectAll();
			button6.selected = true;
			runButton(6);
			
		},valsButton6[0],valsButton6[1], valsButton6[2],valsButton6[3],iconWidth,iconHeight));
		
		this.method_37063(button7 = new TardisSubButton(field_22789 / 2 - 23 ,field_22790 / 2 +45, buttonwidth,buttonwidth, class_2561.method_30163(nameButton7),button -> 
		{

			buttonSelected = 7;
			deselectAll();
			button7.selected = true;
			runButton(7);
			
		},valsButton7[0],valsButton7[1], valsButton7[2],valsButton7[3],iconWidth,iconHeight));
		
		this.method_37063(button8 = new TardisSubButton(field_22789 / 2 - 48 ,field_22790 / 2 +33, buttonwidth,buttonwidth, class_2561.method_30163(nameButton8),button -> 
		{

			buttonSelected = 8;
			deselectAll();
			button8.selected = true;
			runButton(8);
			
		},valsButton8[0],valsButton8[1], valsButton8[2],valsButton8[3],iconWidth,iconHeight));
		
		this.method_37063(button9 = new TardisSubButton(field_22789 / 2 - 60 ,field_22790 / 2 +7, buttonwidth,buttonwidth, class_2561.method_30163(nameButton9),button -> 
		{

			buttonSelected = 9;
			deselectAll();
			button9.selected = true;
			runButton(9);
			
		},valsButton9[0],valsButton9[1], valsButton9[2],valsButton9[3],iconWidth,iconHeight));
		
		this.method_37063(button10 = new TardisSubButton(field_22789 / 2 - 60 ,field_22790 / 2 - 24, buttonwidth,buttonwidth, class_2561.method_30163(nameButton10),button -> 
		{

			buttonSelected = 10;
			deselectAll();
			button10.selected = true;
			runButton(10);
			
		},valsButton10[0],valsButton10[1], valsButton10[2],valsButton10[3],iconWidth,iconHeight));
		
		this.method_37063(button11 = new TardisSubButton(field_22789 / 2 - 48 ,field_22790 / 2 -50, buttonwidth,buttonwidth, class_2561.method_30163(nameButton11),button -> 
		{

			buttonSelected = 11;
			deselectAll();
			button11.selected = true;
			runButton(11);
			
		},valsButton11[0],valsButton11[1], valsButton11[2],valsButton11[3],iconWidth,iconHeight));
		
		this.method_37063(button12 = new TardisSubButton(field_22789 / 2 - 23 ,field_22790 / 2 -62, buttonwidth,buttonwidth, class_2561.method_30163(nameButton12),button -> 
		{

			buttonSelected = 12;
			deselectAll();
			button12.selected = true;
			runButton(12);
			
		},valsButton12[0],valsButton12[1], valsButton12[2],valsButton12[3],iconWidth,iconHeight));
		
		// The confirm button is 14x11 and takes its texture from u=234, v=0. Unlike the ring
		// buttons, it is not given iconWidth and iconHeight.
		this.method_37063(confirm = new TardisSubButton(field_22789 / 2 -6 ,field_22790 / 2 +31, 14,11, class_2561.method_30163("None"),button -> 
		{
			// Ignored until a ring button is chosen, so runButtonConfirm never runs with
			// buttonSelected at 0.
			if (buttonSelected == 0) return;
			
			runButtonConfirm();
			
			// Reset after the hook so the hook can still read the choice. Later confirm clicks are
			// ignored until another ring button is picked.
			buttonSelected = 0;
			deselectAll();
			
		},234,0,14,11,true));
		
			}
		}
	}
	
	/**
	 * Clears the selected flag on every TardisSubButton among this screen's drawables, including
	 * confirm, and skips any other drawables.
	 */
	protected void deselectAll()
	{
		for (class_4068 button : this.drawables)
		{
			if (button instanceof TardisSubButton) ((TardisSubButton) button).selected = false;
		}
	}
	
	@Override
	public void method_25394(class_4587 matrixStack, int mouseX, int mouseY, float partialticks)
	{
		super.method_25394(matrixStack, mouseX, mouseY, partialticks);
		
		// Binds the overlay texture to slot 0 after super has drawn, so the hover image below
		// lands on top of the screen.
		RenderSystem.setShaderTexture(0, new class_2960(BlueBoxAPI.MODID, "textures/gui/tardis/chameleon2new.png"));
		
		// While the pointer is over confirm and a choice is pending, draws a 14x12 region from
		// u=220, v=0 at confirm's position. That is one pixel taller than the 14x11 button.
		if (this.confirm.method_25367() && buttonSelected != 0) this.method_25302(matrixStack, confirm.field_22760, confirm.field_22761, 220, 0, 14, 12);
	}
}
