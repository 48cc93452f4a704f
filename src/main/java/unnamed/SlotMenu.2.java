package unnamed;

// Menu screen with two slots, two buttons, a paged grid and two labels.
public class SlotMenu extends Base
{
    public SlotMenu(Context2 context)
    {
        super(context, new String[]{Texts.rows[2],
                Texts.labels});

        // Each array holds exactly the two entries assigned below.
        this.slotArray = new Slot[2];
        this.widgets = new Widget[2];
        this.index = 0;

        // Both slots share the top edge computeY() + 20.
        this.slotArray[0] = new Slot((byte) 1, 124,
                computeY() + 20, 30, 30, 30, 1, 1);
        this.slotArray[1] = new Slot((byte) 1, 14,
                computeY() + 20, 64, 96, 32, 3, 2);

        this.leftButton = makeButton(baseX - 70, baseY - 33, Texts.leftCaption,
                this, 0, -8);
        this.addWidget(this.leftButton, 0);

        this.button = makeButton(139, baseY - 33, Texts.caption,
                this, 2002, -8);
        this.addWidget(this.button, 0);

        Arguments args = new Arguments(2000, Texts.headers);

        // The item count comes from args, so the grid is sized to whatever Arguments built.
        this.grid = makeGrid(14, this.baseY - 32, 120,
                args.items.length, args, this, 1);
        this.grid.setPage(0);

        this.addWidget(this.grid, 0);

        this.label = new Label(0);

        // Both labels share the one Label instance above; the second sits 20 below the first.
        this.widgets[0] = makeLabel(89, computeY() + 77, "",
                this, this.label);
        this.widgets[1] = makeLabel(89, computeY() + 97, "",
                this, this.label);

        this.addWidget(this.widgets[0], 0);
        this.addWidget(this.widgets[1], 0);

    }
}
