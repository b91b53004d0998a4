/*
 * Collects the settings for a copy number variant hotspot run in a Swing window, then starts the
 * run. Three tabs share the instance fields. The first tab's Run button reads the two percent
 * fields, the directory and the two checkboxes into fields and passes them to
 * BuildGraph.processDirectory. The Input tab records in static fields whether extra columns are
 * reprinted and how many there are, and the Extra tab passes the typed sample lines to
 * FormatInput.createSampleList. Nothing orders the tabs: each button acts only on its own widgets,
 * and main sets the system look and feel before opening the window on the event thread.
 */
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.text.DefaultEditorKit;

/**
 * The frame owns every widget and the run settings. The handlers below run on the Swing event
 * thread, which is the only thread in this file that touches these fields.
 */
public class HDCNV_GUI extends javax.swing.JFrame {

    /**
     * Working directory for the run. Run copies it from textDirectory again on each press, and
     * Reset sets it back to empty.
     */
    String directory = "";
    /**
     * The default of 40 is the value Run falls back to when the overlap field is empty, and the
     * value Reset restores.
     */
    double percentOverlap = 40;
    /**
     * Follows the same pattern as percentOverlap, with a default of 99.
     */
    double familyPercent = 99;
    /**
     * Both start true, matching the two checkboxes, which are created selected. Run overwrites
     * both from the boxes each time it is pressed.
     */
    boolean graphFiles = true;
    boolean trackFiles = true;
    /**
     * Set true once sample data is submitted with a non-empty count. Nothing in this file sets it
     * back to false, including Reset.
     */
    boolean samplesProvided = false;
    /**
     * Raw text of the sample area as last submitted, one sample per line, passed unchanged to
     * FormatInput.createSampleList.
     */
    String samples = "";

    /**
     * These are class-wide rather than per window, so the program holds one value for each. The
     * Input tab writes extraInfo and extraColumns, and the Extra tab writes numSamples.
     */
    public static boolean extraInfo = false;
    /**
     * The total column count minus the 6 required columns. It can be zero or negative when the
     * typed total is 6 or less.
     */
    public static int extraColumns = 0;
    public static int numSamples = 0;

    /**
     * All widgets and listeners exist before the constructor returns, and main makes the frame
     * visible only afterwards.
     */
    public HDCNV_GUI() {
        initComponents();
    }

    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every widget is created before any of them is configured or laid out, because the layout
        // groups below refer to all of them.
        buttonGroupInput = new javax.swing.ButtonGroup();
        tabParent = new javax.swing.JTabbedPane();
        tabMain = new javax.swing.JPanel();
        labelPercent = new javax.swing.JLabel();
        labelFamily = new javax.swing.JLabel();
        textPercent = new javax.swing.JTextField();
        textFamily = new javax.swing.JTextField();
        buttonExit = new javax.swing.JButton();
        buttonGo = new javax.swing.JButton();
        buttonClear = new javax.swing.JButton();
        labelDirectory = new javax.swing.JLabel();
        textDirectory = new javax.swing.JTextField();
        checkUCSCTrack = new javax.swing.JCheckBox();
        checkGraph = new javax.swing.JCheckBox();
        labelRequiredFields = new javax.swing.JLabel();
        tabInput = new javax.swing.JPanel();
        buttonInputData = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tableSampleInput = new javax.swing.JTable();
        labelInput1 = new javax.swing.JLabel();
        labelInput2 = new javax.swing.JLabel();
        labelInput3 = new javax.swing.JLabel();
        labelInput4 = new javax.swing.JLabel();
        labelInput5 = new javax.swing.JLabel();
        labelInput7 = new javax.swing.JLabel();
        labelInput6 = new javax.swing.JLabel();
        textNumOfColumns = new javax.swing.JTextField();
        radioInputYes = new javax.swing.JRadioButton();
        radioInputNo = new javax.swing.JRadioButton();
        tabExtra = new javax.swing.JPanel();
        labelSampleData = new javax.swing.JLabel();
        textNumSamples = new javax.swing.JTextField();
        labelNumSamples = new javax.swing.JLabel();
        labelSampleInfo1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        textArraySamples = new javax.swing.JTextArea();
        labelSampleInfo2 = new javax.swing.JLabel();
        buttonSampleData = new javax.swing.JButton();

        // Closing the window ends the program, just as the Exit button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("HD-CNV: Hotspot Detector of Copy Number Variants");
        setBackground(new java.awt.Color(203, 203, 212));
        setForeground(new java.awt.Color(204, 204, 255));
        // The window cannot be resized, so the fixed pixel gaps in the layouts below decide its
        // final look.
        setResizable(false);

        tabParent.setBackground(new java.awt.Color(191, 191, 199));

        labelPercent.setText("Percent required for overlap:");

        labelFamily.setText("Percent required for family:");

        // Pressing Enter here parses the field at once. Run parses the field again anyway, so this
        // listener only affects code that reads percentOverlap between the two events.
        textPercent.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textPercentActionPerformed(evt);
            }
        });

        textFamily.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textFamilyActionPerformed(evt);
            }
        });

        buttonExit.setText("Exit");
        buttonExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonExitActionPerformed(evt);
            }
        });

        buttonGo.setText("Run");
        buttonGo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonGoActionPerformed(evt);
            }
        });

        buttonClear.setText("Reset");
        buttonClear.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonClearActionPerformed(evt);
            }
        });

        labelDirectory.setText("Input directory:");

        textDirectory.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textDirectoryActionPerformed(evt);
            }
        });
        // defaultBindings is static, so it already exists while the constructor runs. loadKeymap
        // adds its six Meta and Ctrl copy, paste and cut strokes to this field's keymap, finding
        // each action by name among the field's own actions.
        javax.swing.text.Keymap keymap = textDirectory.getKeymap();
      javax.swing.text.JTextComponent.loadKeymap(keymap, defaultBindings, textDirectory.getActions());

        // Both output options start selected, matching the initial values of graphFiles and
        // trackFiles.
        checkUCSCTrack.setSelected(true);
        checkUCSCTrack.setText("Generate UCSC Tracks");

        checkGraph.setSelected(true);
        checkGraph.setText("Generate Graph Files");

        labelRequiredFields.setFont(new java.awt.Font("Lucida Grande", java.awt.Font.BOLD, 13));
        labelRequiredFields.setText("Hotspot Detection Data");

        // The main tab has two columns. On the left, 24 pixels from the edge, are the labels and
        // the graph checkbox. A second column, 31 pixels to its right, holds the fields, the Run
        // button and the lower buttons.
        org.jdesktop.layout.GroupLayout tabMainLayout = new org.jdesktop.layout.GroupLayout(tabMain);
        tabMain.setLayout(tabMainLayout);
        // Reset and Exit sit 231 pixels into the second column, so they fall under the right end
        // of the 181-pixel directory field and the 101-pixel Run button. The heading is indented
        // 223 pixels.
        tabMainLayout.setHorizontalGroup(
            tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabMainLayout.createSequentialGroup()
                .add(24, 24, 24)
                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(tabMainLayout.createSequentialGroup()
                        .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(labelFamily)
                            .add(labelDirectory)
                            .add(labelPercent)
                            .add(checkGraph))
                        .add(31, 31, 31)
                        .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(tabMainLayout.createSequentialGroup()
                                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(tabMainLayout.createSequentialGroup()
                                        .add(231, 231, 231)
                                        .add(buttonClear)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                        .add(buttonExit))
                                    .add(tabMainLayout.createSequentialGroup()
                                        .add(textDirectory, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 181, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                                        .add(buttonGo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 101, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap())
                            .add(tabMainLayout.createSequentialGroup()
                                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                                    .add(checkUCSCTrack)
                                    .add(textFamily, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 85, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                    .add(textPercent, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 85, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                                .add(0, 0, Short.MAX_VALUE))))
                    .add(tabMainLayout.createSequentialGroup()
                        .add(223, 223, 223)
                        .add(labelRequiredFields)
                        .addContainerGap()))
                )
        );
        // Rows run top to bottom: the heading, overlap percent, family percent, the directory with
        // Run, then the two checkboxes. The flexible gap of at least 107 pixels before Reset and
        // Exit keeps those buttons at the bottom.
        tabMainLayout.setVerticalGroup(
            tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabMainLayout.createSequentialGroup()
                .add(18, 18, 18)
                .add(labelRequiredFields)
                .add(32, 32, 32)
                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(textPercent, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(labelPercent))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(textFamily, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(labelFamily))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(labelDirectory)
                    .add(textDirectory, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(buttonGo))
                .add(18, 18, 18)
                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(checkGraph)
                    .add(checkUCSCTrack))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 107, Short.MAX_VALUE)
                .add(tabMainLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(buttonExit)
                    .add(buttonClear))
                .addContainerGap())
        );

        // Tabs are added as HD-CNV, Input, Extra, which sets their left-to-right order and their
        // indexes 0 to 2.
        tabParent.addTab("HD-CNV", tabMain);

        buttonInputData.setText("Submit Input");
        buttonInputData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonInputDataActionPerformed(evt);
            }
        });

        // Three example rows show the layout an input file needs. Nothing in this file reads the
        // table back, so edits made in it have no effect on a run.
        tableSampleInput.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {new Integer(1), new Integer(1), new Integer(50), new Integer(100), "186", "Amp", null},
                {new Integer(2), new Integer(1), new Integer(60), new Integer(105), "187", "Del", null},
                {new Integer(3), new Integer(1), new Integer(80), new Integer(300), "188", "Amp", null}
            },
            new String [] {
                "ID", "Chromosome", "Start", "End", "Sample", "Type", "Extra"
            }
        ) {
            // Types are declared per column, so the table treats the four numeric columns as
            // Integers and the other three as text.
            Class[] types = new Class [] {
                java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.Integer.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
            };
            // Editability is indexed by column only, so every cell in a column shares one setting.
            // Extra, at index 6, is the only read-only column.
            boolean[] canEdit = new boolean [] {
                true, true, true, true, true, true, false
            };

            // columnIndex runs from 0 to 6 because the model has seven headings, and both arrays
            // have seven entries to match.
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tableSampleInput.setGridColor(new java.awt.Color(102, 102, 102));
        // Columns can be neither dragged nor resized, so the headings always appear in the
        // required order that the labels below describe.
        tableSampleInput.getTableHeader().setReorderingAllowed(false);
        jScrollPane2.setViewportView(tableSampleInput);
        tableSampleInput.getColumnModel().getColumn(0).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(1).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(2).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(3).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(4).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(5).setResizable(false);
        tableSampleInput.getColumnModel().getColumn(6).setResizable(false);

        labelInput1.setText("Here is a sample input file:");

        labelInput2.setText("ID, Chromosome, Start, End, Sample and Type are required columns. Extra means optional columns.");

        labelInput3.setText("Headings must be in the same order as displayed above, and the file must be sorted by starting");

        labelInput4.setText("position. The ID numbers must be unique and should be added once the file is sorted.");

        labelInput5.setText("You may have any number of optional columns, after the required columns.");

        labelInput7.setText("How many columns does the file have in total?");

        labelInput6.setText("Should the optional columns be reprinted in the final output files?");

        textNumOfColumns.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textNumOfColumnsActionPerformed(evt);
            }
        });

        // Both radio buttons share one group, so at most one is selected. Neither is selected at
        // start, and buttonInputData treats that the same as No.
        buttonGroupInput.add(radioInputYes);
        radioInputYes.setText("Yes");

        buttonGroupInput.add(radioInputNo);
        radioInputNo.setText("No");
        // This listener fires when No is chosen, but its handler is empty. The choice is only read
        // when Submit Input is pressed.
        radioInputNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                radioInputNoActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout tabInputLayout = new org.jdesktop.layout.GroupLayout(tabInput);
        tabInput.setLayout(tabInputLayout);
        // The Input tab puts the column-count row and Submit Input on one line, stretches the
        // sample table across the width, and stacks the explanation labels and the Yes/No row
        // below it.
        tabInputLayout.setHorizontalGroup(
            tabInputLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabInputLayout.createSequentialGroup()
                .addContainerGap()
                .add(tabInputLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(tabInputLayout.createSequentialGroup()
                        .add(labelInput7)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(textNumOfColumns, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 63, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(buttonInputData))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, tabInputLayout.createSequentialGroup()
                        .add(jScrollPane2)
                        .addContainerGap())
                    .add(tabInputLayout.createSequentialGroup()
                        .add(tabInputLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(labelInput1)
                            .add(labelInput2)
                            .add(labelInput3)
                            .add(tabInputLayout.createSequentialGroup()
                                .add(6, 6, 6)
                                .add(labelInput4))
                            .add(labelInput5)
                            .add(tabInputLayout.createSequentialGroup()
                                .add(labelInput6)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(radioInputYes)
                                .add(18, 18, 18)
                                .add(radioInputNo)))
                        .add(0, 1, Short.MAX_VALUE)))
                )
        );
        // Vertically the sample table is held at 70 pixels. Submit Input is pushed to the bottom,
        // beside the Yes/No and column-count rows.
        tabInputLayout.setVerticalGroup(
            tabInputLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, tabInputLayout.createSequentialGroup()
                .add(26, 26, 26)
                .add(labelInput1)
                .add(18, 18, 18)
                .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 70, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(labelInput2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(labelInput3)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(labelInput4)
                .add(26, 26, 26)
                .add(labelInput5)
                .add(tabInputLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(tabInputLayout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(buttonInputData))
                    .add(tabInputLayout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(tabInputLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(labelInput6)
                            .add(radioInputYes)
                            .add(radioInputNo))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(tabInputLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                            .add(labelInput7)
                            .add(textNumOfColumns, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(0, 22, Short.MAX_VALUE)))
                .addContainerGap())
        );

        tabParent.addTab("  Input  ", tabInput);

        labelSampleData.setText("Sample data:");

        textNumSamples.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                textNumSamplesActionPerformed(evt);
            }
        });

        labelNumSamples.setText("Number of samples:");

        labelSampleInfo1.setText("For each sample, type the numerical sample ID followed by genotype, tissue type.");

        // Twenty columns by five rows sets the area's preferred size inside its scroll pane. The
        // starting text shows two example samples, one per line, with comma-separated fields.
        textArraySamples.setColumns(20);
        textArraySamples.setRows(5);
        textArraySamples.setText("168, wt, cb\n169, hq, sp");
        jScrollPane1.setViewportView(textArraySamples);

        labelSampleInfo2.setText("Each sample should go on its own line.");

        buttonSampleData.setText("Submit Sample Data");
        buttonSampleData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonSampleDataActionPerformed(evt);
            }
        });

        // The Extra tab has a 617-pixel text area for the sample lines, the count row and
        // instructions above it, and Submit Sample Data at the bottom right.
        org.jdesktop.layout.GroupLayout tabExtraLayout = new org.jdesktop.layout.GroupLayout(tabExtra);
        tabExtra.setLayout(tabExtraLayout);
        tabExtraLayout.setHorizontalGroup(
            tabExtraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabExtraLayout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(tabExtraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(tabExtraLayout.createSequentialGroup()
                        .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 617, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .add(tabExtraLayout.createSequentialGroup()
                        .add(tabExtraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, labelSampleData)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, tabExtraLayout.createSequentialGroup()
                                .add(labelNumSamples)
                                .add(33, 33, 33)
                                .add(textNumSamples, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 63, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(org.jdesktop.layout.GroupLayout.LEADING, labelSampleInfo1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 508, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, labelSampleInfo2))
                        .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, tabExtraLayout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(buttonSampleData))
        );
        // The flexible gap of at least 77 pixels before the text area takes up any spare height,
        // keeping the area and its button at the bottom.
        tabExtraLayout.setVerticalGroup(
            tabExtraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(tabExtraLayout.createSequentialGroup()
                .addContainerGap()
                .add(labelSampleData)
                .add(18, 18, 18)
                .add(tabExtraLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(labelNumSamples)
                    .add(textNumSamples, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(labelSampleInfo1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 24, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(labelSampleInfo2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 77, Short.MAX_VALUE)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 117, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(buttonSampleData)
                .add(4, 4, 4))
        );

        tabParent.addTab("Extra", tabExtra);

        // The content pane holds only the tab pane, at its preferred 650-pixel width. Gaps with
        // zero minimum fill any space to the right and below.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(tabParent, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 650, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(tabParent, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE))
        );

        // setBounds centres a 690 by 500 window; on a 1920 by 1080 screen the corner lands at
        // (615, 290). pack then resizes the window to the layouts' preferred size but keeps that
        // corner.
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-690)/2, (screenSize.height-500)/2, 690, 500);
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void textPercentActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textPercentActionPerformed
        // Only the text is read here. The empty-field default and the number check both happen in
        // Run.
        percentOverlap = Double.parseDouble(textPercent.getText());
    }//GEN-LAST:event_textPercentActionPerformed

    private void buttonClearActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonClearActionPerformed
        // Restores the defaults Run uses for empty fields and empties the three text boxes, so the
        // next Run shows the default dialogs again. The checkboxes, the Input tab and the sample
        // data keep their values.
        percentOverlap = 40;
        familyPercent = 99;
        directory = "";
        textDirectory.setText("");
        textPercent.setText("");
        textFamily.setText("");
    }//GEN-LAST:event_buttonClearActionPerformed

    private void buttonGoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonGoActionPerformed

        // Only an empty field gets the default. Text that is not a number stops the run with a
        // dialog before anything is processed.
        try {
            // A field of spaces is not equal to "", so it reaches parseDouble. parseDouble trims
            // surrounding whitespace, so " 40 " parses as 40, while a field of only spaces throws
            // and stops the run.
            if (textPercent.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "You have not selected a percent for merges. \n A default of 40% will be used");
                percentOverlap = 40;
            } else {
            
                percentOverlap = Double.parseDouble(textPercent.getText());
            }

            if (textFamily.getText().equals("")) {
                JOptionPane.showMessageDialog(this, "You have not selected a percent for families. \n A default of 99% will be used");
                familyPercent = 99;
            } else {
                // For example, with percent "50" and family "x", percentOverlap becomes 50 first;
                // then this parse throws and the run stops, leaving percentOverlap at 50.
                familyPercent = Double.parseDouble(textFamily.getText());
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Please enter the percents as numbers, such as 40 and 99.");
            return;
        }

        // A missing directory only shows a prompt, and both percent fields have already been
        // stored by this point.
        if (textDirectory.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Please enter a working directory.");
        } else {
            directory = textDirectory.getText();
            
            // The checkbox states are copied into fields on every Run, so toggling a box takes
            // effect only at the next Run.
            if (checkGraph.isSelected()) {
                graphFiles = true;
            } else {
                graphFiles = false;
            }
            if (checkUCSCTrack.isSelected()) {
                trackFiles = true;
            } else {
                trackFiles = false;
            }

            try {
                // The run executes inside this handler on the event thread. The window cannot
                // repaint or take input until processDirectory returns, and the completion dialog
                // appears only after that.
                BuildGraph.processDirectory(directory, percentOverlap, familyPercent, graphFiles, trackFiles);
                JOptionPane.showMessageDialog(this, "Analysis completed.");
            } catch (HDCNVInputException ie) {
                JOptionPane.showMessageDialog(this, ie.getMessage());
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "There was an error processing your files. \n Please check your input and try again \n .");
                e.printStackTrace();
            }
        }

    }//GEN-LAST:event_buttonGoActionPerformed

    private void buttonExitActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonExitActionPerformed
        // Ends the whole program at once with exit status 0.
        System.exit(0);
    }//GEN-LAST:event_buttonExitActionPerformed

    /**
     * The confirmation dialog is shown after the column count is parsed. A non-numeric count
     * throws NumberFormatException before it and leaves both values as they were.
     */
    private void buttonInputDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonInputDataActionPerformed
        if (radioInputYes.isSelected()) {
            // Subtracts the 6 required columns from the total, so a total of 9 gives extraColumns
            // 3 and keeps extraInfo true.
            extraColumns = Integer.parseInt(textNumOfColumns.getText()) - 6;
            extraInfo = true;
            
            // A total of 6 or fewer means there is nothing extra to reprint, so Yes is treated as
            // No.
            if (extraColumns <= 0) {
                // For a total of 5, extraColumns stays at -1 while extraInfo becomes false.
                extraInfo = false;
            }
        } else {
            // Choosing No, or choosing nothing, clears extraInfo but leaves extraColumns at
            // whatever an earlier Yes stored.
            extraInfo = false;
        }
        JOptionPane.showMessageDialog(this, "Your input has been received.");
    }//GEN-LAST:event_buttonInputDataActionPerformed

    private void textFamilyActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textFamilyActionPerformed
        // Works like the overlap field: only the text is read here, and Run re-reads and checks
        // it.
        familyPercent = Double.parseDouble(textFamily.getText());
    }//GEN-LAST:event_textFamilyActionPerformed

    private void textDirectoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textDirectoryActionPerformed
        // Stores the path when Enter is pressed, and Run copies the field again before using it.
        directory = textDirectory.getText();
    }//GEN-LAST:event_textDirectoryActionPerformed

    /**
     * Pressing Enter in the sample-count field does nothing; only buttonSampleData reads the
     * count.
     */
    private void textNumSamplesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textNumSamplesActionPerformed
        
    }//GEN-LAST:event_textNumSamplesActionPerformed

    /**
     * The dialog appears after the sample list is made, so it does not show if the count below
     * fails to parse.
     */
    private void buttonSampleDataActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_buttonSampleDataActionPerformed
        // Only the count is checked for emptiness, so the sample text is passed on even when it is
        // empty.
        if (!textNumSamples.getText().equals("")) {
            // samplesProvided and samples are updated before the count is parsed. A non-numeric
            // count therefore still leaves them set, while numSamples keeps its old value.
            samplesProvided = true;
            samples = textArraySamples.getText();
            numSamples = Integer.parseInt(textNumSamples.getText());
            // The raw text is passed unchanged. With the starting text, the call gets the two
            // lines "168, wt, cb" and "169, hq, sp".
            FormatInput.createSampleList(samples);
            JOptionPane.showMessageDialog(this, "Your sample data has been received.");
        } else {
            JOptionPane.showMessageDialog(this, "Please enter the number of samples.");
        }
    }//GEN-LAST:event_buttonSampleDataActionPerformed

    /**
     * Pressing Enter in the column-count field does nothing; buttonInputData reads the count.
     */
    private void textNumOfColumnsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_textNumOfColumnsActionPerformed
        
    }//GEN-LAST:event_textNumOfColumnsActionPerformed

    private void radioInputNoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_radioInputNoActionPerformed

    }//GEN-LAST:event_radioInputNoActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        try {
            // The look and feel is set before any window is built, so every widget created later
            // uses the platform's own look.
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (ClassNotFoundException ex) {
            // Each failure type is logged at SEVERE, and the program continues with the default
            // look and feel.
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(HDCNV_GUI.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is created and shown on the event thread, which Swing requires for building
        // and changing widgets.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new HDCNV_GUI().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton buttonClear;
    private javax.swing.JButton buttonExit;
    /**
     * Groups the Yes and No radio buttons, so selecting one clears the other.
     */
    private javax.swing.ButtonGroup buttonGroupInput;
    private javax.swing.JButton buttonGo;
    private javax.swing.JButton buttonInputData;
    private javax.swing.JButton buttonSampleData;
    private javax.swing.JCheckBox checkGraph;
    private javax.swing.JCheckBox checkUCSCTrack;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelDirectory;
    private javax.swing.JLabel labelFamily;
    private javax.swing.JLabel labelInput1;
    private javax.swing.JLabel labelInput2;
    private javax.swing.JLabel labelInput3;
    private javax.swing.JLabel labelInput4;
    private javax.swing.JLabel labelInput5;
    private javax.swing.JLabel labelInput6;
    private javax.swing.JLabel labelInput7;
    private javax.swing.JLabel labelNumSamples;
    private javax.swing.JLabel labelPercent;
    private javax.swing.JLabel labelRequiredFields;
    private javax.swing.JLabel labelSampleData;
    private javax.swing.JLabel labelSampleInfo1;
    private javax.swing.JLabel labelSampleInfo2;
    private javax.swing.JRadioButton radioInputNo;
    private javax.swing.JRadioButton radioInputYes;
    private javax.swing.JPanel tabExtra;
    private javax.swing.JPanel tabInput;
    private javax.swing.JPanel tabMain;
    private javax.swing.JTabbedPane tabParent;
    /**
     * Used for display only; its rows are never read.
     */
    private javax.swing.JTable tableSampleInput;
    /**
     * Read only when Submit Sample Data is pressed.
     */
    private javax.swing.JTextArea textArraySamples;
    private javax.swing.JTextField textDirectory;
    private javax.swing.JTextField textFamily;
    /**
     * Holds the column total that Submit Input reads.
     */
    private javax.swing.JTextField textNumOfColumns;
    private javax.swing.JTextField textNumSamples;
    private javax.swing.JTextField textPercent;
    // End of variables declaration//GEN-END:variables

// Copy, paste and cut shortcuts for the directory field, with Meta and with Ctrl
private static final javax.swing.text.JTextComponent.KeyBinding[] defaultBindings = {
      new javax.swing.text.JTextComponent.KeyBinding(
        javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
          java.awt.event.InputEvent.META_MASK),
        DefaultEditorKit.copyAction),
      new javax.swing.text.JTextComponent.KeyBinding(
        javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V, 
          java.awt.event.InputEvent.META_MASK),
        DefaultEditorKit.pasteAction),
      new javax.swing.text.JTextComponent.KeyBinding(
        javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X, 
          java.awt.event.InputEvent.META_MASK),
        DefaultEditorKit.cutAction),
      new javax.swing.text.JTextComponent.KeyBinding(
        javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, 
          java.awt.event.InputEvent.CTRL_MASK),
        DefaultEditorKit.copyAction),
      new javax.swing.text.JTextComponent.KeyBinding(
        javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V,
          java.awt.event.InputEvent.CTRL_MASK),
        DefaultEditorKit.pasteAction),
      new javax.swing.text.JTextComponent.KeyBinding(
        javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X,
          java.awt.event.InputEvent.CTRL_MASK),
        DefaultEditorKit.cutAction),
    };
}
