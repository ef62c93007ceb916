/*
 * Swing main window that records a student's complementary activity certificates in eighteen fixed
 * categories and turns the hours entered for them into credited hours under per-category caps.
 * Each category is an Atividade model paired by array index with a PainelAtividade row; the row's
 * buttons open entry dialogs, then the formulas here fill the model's normalized hours, sum and
 * table, and push them back to the row. A half-second timer keeps the grand total label in step
 * with the models. The person plus all activities are saved as one serialized Object[] and read
 * back by position, and can also be exported to a .docx through Apache POI. The salvar flag
 * records whether there are unsaved edits and gates New, Open, Exit and window close.
 */
package Main;

import Classes.AllAtividades;
import Classes.Atividade;
import Classes.Comandos;
import Classes.CriaDocWord;
import Classes.MyMath;
import Classes.Pessoa;
import Classes.Return;
import Classes.Size;

import Frames.JSobre;
import Frames.Ligas;
import Frames.NEH;

import PainelAtiv.PainelAtividade;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

/**
 * Index 0 to 17 names the same category in Atividades, paineis, every listener table and the saved
 * file layout, so adding or reordering a category means changing all of these together.
 */
public class Main_2 extends JFrame {

    /**
     * Null until a file is picked in openFile or saveFile. newzero resets it to null, which makes
     * FuncaoSalvar fall back to Save As.
     */
    private File fileName;
    /**
     * Opened by saveFile or FuncaoSalvar and closed by addRecord after a single write, so every
     * save needs a freshly opened stream.
     */
    private ObjectOutputStream output;
    /**
     * Opened by openFile and read once, then closed by readFile. openFile must return 0 before
     * readFile is called.
     */
    private ObjectInputStream input;
    /**
     * Drives the periodic refresh of the total label; it is started once in CalculodeHoras and
     * never stopped here.
     */
    private Timer timer;
    /**
     * True means nothing has changed since the last new, open or successful save. Every edit path
     * sets it false.
     */
    private boolean salvar = true;
    private Pessoa pessoa = new Pessoa();
    /**
     * Loops over this array also index paineis with the same counter, so both arrays must keep the
     * same length of 18.
     */
    private Atividade[] Atividades = new Atividade[18];
    private PainelAtividade[] paineis = new PainelAtividade[18];
    /**
     * Full-size background image, added to Painel after the activity rows so that it sits beneath
     * them.
     */
    private JLabel Fundo = new JLabel(new ImageIcon(getClass().getResource("/Imagens/fanutfundo.png")));

    /**
     * The order matters. initComponents creates Painel and the fields. initAtividades must run
     * before initPaineis, which copies the names. The listeners need the panels to exist. The
     * timer starts last, once every model is built.
     */
    public Main_2() {
        initComponents();
        initThis();
        initAtividades();
        initPaineis();
        initComponnentsPessoa();
        // With the null layout a component has zero size until bounds are set, so the label is
        // sized to the image itself.
        Fundo.setBounds(0, 0, Fundo.getIcon().getIconWidth(), Fundo.getIcon().getIconHeight());
        // Swing paints a container's later children underneath earlier ones, so adding the
        // background last keeps the rows and fields visible over it.
        Painel.add(Fundo);
        initEventos1();
        initEventos2();
        initEventos3();
        // From here on the total label refreshes every 500 ms, whatever the handlers below do.
        CalculodeHoras();
        Start();

    }

    /**
     * Builds the eighteen category models with their fixed constructor limits and display names.
     * For categories 9 to 16, Botao22 later reads hrasporcert as the fixed hours credited per
     * certificate. The names reach the panel rows, the list dialogs and the Word export.
     */
    private void initAtividades() {
        Atividades[0] = new Atividade(100);
        Atividades[1] = new Atividade(100);
        Atividades[2] = new Atividade(100);
        Atividades[3] = new Atividade(100);
        Atividades[4] = new Atividade(100);
        Atividades[5] = new Atividade(5);
        Atividades[6] = new Atividade(4);
        Atividades[7] = new Atividade(4);
        Atividades[8] = new Atividade(100);
        Atividades[9] = new Atividade(16, 6);
        Atividades[10] = new Atividade(32, 4);
        Atividades[11] = new Atividade(48, 4);
        Atividades[12] = new Atividade(64, 4);
        Atividades[13] = new Atividade(4, 4);
        Atividades[14] = new Atividade(1, 10);
        Atividades[15] = new Atividade(1, 5);
        Atividades[16] = new Atividade(2, 100);
        Atividades[17] = new Atividade(100);

        Atividades[0].setNome("Atividades em projeto de pesquisa");
        Atividades[1].setNome("Monitoria");
        Atividades[2].setNome("Atividades em projeto de extensão");
        Atividades[3].setNome("Bolsista (PIBIC/PIVIC/PROBEC/PROVEC/PROEXT/PET NUT)");
        Atividades[4].setNome("Bolsista (PET SAUDE)");
        Atividades[5].setNome("Participação em evento científico");
        Atividades[6].setNome("Participação em atividades de extensão");
        Atividades[7].setNome("Participação em atividades de pesquisa");
        Atividades[8].setNome("Língua estrangeira");
        Atividades[9].setNome("Publicação de resumo em anais de eventos científicos");
        Atividades[10].setNome("Publicação de resumo expandido em anais de eventos científicos");
        Atividades[11].setNome("Publicação de trabalho completo em anais de eventos científicos");
        Atividades[12].setNome("Artigo publicado em periódico");
        Atividades[13].setNome("Mini curso");
        Atividades[14].setNome("Participação em palestra");
        Atividades[15].setNome("Apresentação de pôsteres em eventos científicos");
        Atividades[16].setNome("Apresentação oral em eventos científicos");
        Atividades[17].setNome("Participação em ligas acadêmicas");
    }

    /**
     * Fixes the frame's width and makes its height 90% of the screen height; on a 1080-pixel
     * screen that is 1080 * 90 / 100 = 972. It then asks for the maximized state.
     */
    private void initThis() {
        this.setSize(1177, Toolkit.getDefaultToolkit().getScreenSize().height * 90 / 100);
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Imagens/logoiconfram.png"));
        this.setIconImage(icon);
        // Centers the frame horizontally at the top edge. On a 1920-wide screen the x is 960 -
        // 1177/2 = 960 - 588 = 372, using integer division. This overrides the
        // setLocationRelativeTo call made in initComponents.
        this.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width / 2) - (this.getWidth() / 2), 0);
    }

    /**
     * Hands each panel its own startup step. It relies on initPaineis having filled every slot, or
     * a null slot would throw.
     */
    private void Start() {
        for (int i = 0; i < paineis.length; i++) {
            paineis[i].Start();
        }
    }

    /**
     * Places the name and registration fields in one row starting at (50, 50), each part 10 pixels
     * to the right of the one before, after the Size helpers have resized them. The bounds set in
     * initComponents are replaced here.
     */
    private void initComponnentsPessoa() {
        Size.Label(Nome);
        Nome.setLocation(50, 50);
        Size.Text(TextNome);
        // Centers the text field vertically on the label. For example, with a label 22 high at y
        // 50 and a field 28 high, y = 50 + 11 - 14 = 47.
        TextNome.setLocation(Nome.getX() + Nome.getWidth() + 10, Nome.getY() + Nome.getHeight() / 2 - TextNome.getHeight() / 2);
        Size.Label(Matricula);
        Matricula.setLocation(TextNome.getX() + TextNome.getWidth() + 10, Nome.getY());
        Size.Text(TextMatricula);
        TextMatricula.setLocation(Matricula.getX() + Matricula.getWidth() + 10, TextNome.getY());
        Size.Label(LabelTotal);
        LabelTotal.setLocation(TextMatricula.getX() + TextMatricula.getWidth() + 10, Nome.getY());
    }

    /**
     * Creates the eighteen rows stacked top to bottom inside the null-layout Painel, then labels
     * them and sets the tooltips that state each category's rule.
     */
    private void initPaineis() {
        Painel.setLocation(0, 0);
        for (int i = 0; i < paineis.length; i++) {
            if (i != 0) {
                // Each row starts where the previous one ends, using the previous row's yf plus
                // its height, so a row's height change shifts every row below it.
                paineis[i] = new PainelAtividade(0, paineis[i - 1].yf + paineis[i - 1].getHeight());
            } else {
                // The first row starts at y = 100, which leaves room for the name, registration
                // and total line above it.
                paineis[i] = new PainelAtividade(0, 100);
            }
        }
        for (int i = 0; i < paineis.length; i++) {
            Painel.add(paineis[i]);
            // Copies the display name from the model at the same index; this is why initAtividades
            // must run first.
            paineis[i].setNome(Atividades[i].getNome());
        }
        // With a null layout the scroll pane cannot measure the content, so the scrollable area is
        // fixed at 1177 by 730 and does not grow with the rows.
        Painel.setPreferredSize(new Dimension(1177, 730));
        // The tooltips only describe the rules to the user; the limits actually applied come from
        // the arguments wired in initEventos2 and the Atividade constructors.
        paineis[0].setToolTipText("32 horas para cada semestre de atividades em projeto de pesquisa, podendo constar, no máximo, dois semestres;");
        paineis[1].setToolTipText("32 horas para cada semestre de monitoria, podendo constar, no máximo, dois semestres;");
        paineis[2].setToolTipText("32 horas para cada semestre como bolsista, podendo constar, no máximo, dois semestres;");
        paineis[3].setToolTipText("32 horas para cada semestre como bolsista, podendo constar, no máximo, dois semestres;");
        paineis[4].setToolTipText("32 horas para cada semestre como bolsista, podendo constar, no máximo, dois semestres;");
        paineis[5].setToolTipText("Até 24 horas para cada particiáção em evento científico, totalizando, no máximo, cinco eventos;");
        paineis[6].setToolTipText("Até 24 horas pela participação em atividade de extensão totalizando, no máximo, quatro eventos;");
        paineis[7].setToolTipText("Até 24 horas pela participação em atividade de pesquisa totalizando, no máximo, quatro eventos;");
        paineis[8].setToolTipText("08 horas para cada semestre cursado em uma mesma língua estrangeira, podendo constar no máximo, dois semestres;");
        paineis[9].setToolTipText("16 horas para cada publicação de resumo em anais de eventos científicos, podendo constar, no máximo, seis publicações;");
        paineis[10].setToolTipText("32 horas para cada publicação de resumo expandido em anais de eventos científicos, podendo constar, no máximo, quatro publicações;");
        paineis[11].setToolTipText("48 horas para cada publicação de trabalho completo em anais de eventos científicos, podendo constar, no máximo, quatro publicações;");
        paineis[12].setToolTipText("64 horas para cada artigo publicado em periódico, podendo constar, no máximo, quatro publicações;");
        paineis[13].setToolTipText("04 horas para cada mini curso realizado, podenso constar, no máximo, quatro eventos;");
        paineis[14].setToolTipText("01 hora pela participação em palestra, podendo constar, no máximo, 10 participações;");
        paineis[15].setToolTipText("01 hora pela paresentação de pôsteres em eventos científicos, podendo constar, no máximo, cinco participações;");
        paineis[16].setToolTipText("02 horas para cada apresentação oral em eventos científicos;");
        paineis[17].setToolTipText("Até 32 horas para cada semestre em participação em ligas acadêmicas, no máximo dois semestres.");
    }

    /**
     * Wires each row's first button to Botao1 with that row's index; a wrong index here would edit
     * a different category's model.
     */
    private void initEventos1() {
        paineis[0].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(0);
            }
        });
        paineis[1].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(1);
            }
        });
        paineis[2].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(2);
            }
        });
        paineis[3].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(3);
            }
        });
        paineis[4].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(4);
            }
        });
        paineis[5].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(5);
            }
        });
        paineis[6].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(6); 
            }
        });
        paineis[7].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(7);
            }
        });
        paineis[8].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(8);
            }
        });
        paineis[9].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(9);
            }
        });
        paineis[10].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(10);
            }
        });
        paineis[11].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(11);
            }
        });
        paineis[12].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(12);
            }
        });
        paineis[13].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(13);
            }
        });
        paineis[14].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(14);
            }
        });
        paineis[15].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(15);
            }
        });
        paineis[16].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(16);
            }
        });
        paineis[17].getBotao1().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao1(17);
            }
        });
    }

    /**
     * Wires each row's second button to the formula for its category. Rows 0 to 4 use the
     * weekly-hours rule with a 64-hour cap. Rows 5 to 8 use fixed caps on hours the user enters.
     * Rows 9 to 16 credit a fixed number of hours per certificate, and row 17 uses the league
     * dialog.
     */
    private void initEventos2() {
        paineis[0].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Rows 0 to 2 pass 12 as the weekly-hours argument, row 3 passes 20 and row 4
                // passes 8; all of them cap the total at 64.
                Botao2(0, 12, 64);
            }
        });
        paineis[1].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao2(1, 12, 64);
            }
        });
        paineis[2].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao2(2, 12, 64);
            }
        });
        paineis[3].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao2(3, 20, 64);
            }
        });
        paineis[4].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao2(4, 8, 64);
            }
        });
        paineis[5].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Here ate is true, so the user types hours for each certificate and 24 is the
                // per-certificate limit. MAXIMO is false, so the sum itself is not capped.
                Botao22(5, 24, true, false);
            }
        });
        paineis[6].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Rows 6 and 7 also set MAXIMO, so on top of the per-certificate limit the whole
                // category's sum is cut to 24.
                Botao22(6, 24, true, true);
            }
        });
        paineis[7].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(7, 24, true, true);    
            }
        });
        paineis[8].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(8, 8, true, false);
            }
        });
        paineis[9].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // With ate false, only event names are asked for, and every certificate is
                // credited this model's hrasporcert hours.
                Botao22(9, Atividades[9].hrasporcert, false, false);
            }
        });
        paineis[10].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(10, Atividades[10].hrasporcert, false, false);
            }
        });
        paineis[11].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(11, Atividades[11].hrasporcert, false, false);
            }
        });
        paineis[12].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(12, Atividades[12].hrasporcert, false, false);
            }
        });
        paineis[13].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(13, Atividades[13].hrasporcert, false, false);
            }
        });
        paineis[14].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(14, Atividades[14].hrasporcert, false, false);
            }
        });
        paineis[15].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(15, Atividades[15].hrasporcert, false, false);
            }
        });
        paineis[16].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Botao22(16, Atividades[16].hrasporcert, false, false);
            }
        });
        paineis[17].getBotao2().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                // Row 17 takes two hour figures per certificate, so it uses the parameterless
                // Botao2 overload, which opens the Ligas dialog.
                Botao2();
            }
        });
    }

    /**
     * Wires each row's list button to Listar with that row's index.
     */
    private void initEventos3() {
        paineis[0].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(0);
            }
        });

        paineis[1].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(1);
            }
        });

        paineis[2].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(2);
            }
        });

        paineis[3].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(3);
            }
        });

        paineis[4].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(4);
            }
        });

        paineis[5].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(5);
            }
        });

        paineis[6].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(6);
            }
        });

        paineis[7].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(7);
            }
        });

        paineis[8].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(8);
            }
        });

        paineis[9].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(9);
            }
        });

        paineis[10].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(10);
            }
        });

        paineis[11].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(11);
            }
        });

        paineis[12].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(12);
            }
        });

        paineis[13].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(13);
            }
        });

        paineis[14].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(14);
            }
        });

        paineis[15].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(15);
            }
        });

        paineis[16].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(16);
            }
        });

        paineis[17].getListar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                Listar(17);
            }
        });
    }

    /**
     * Builder-generated setup of the scroll pane, the null-layout Painel, the person fields and
     * the icon-only menu bar. Many of the sizes and positions set here are overwritten later by
     * initThis and initComponnentsPessoa.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        Scroll = new JScrollPane();
        Painel = new JPanel();
        Nome = new JLabel();
        Matricula = new JLabel();
        TextNome = new JTextField();
        TextMatricula = new JTextField();
        LabelTotal = new JLabel();
        MenuBar = new JMenuBar();
        MenuNovo = new JMenu();
        MenuAbrir = new JMenu();
        MenuSalvarA = new JMenu();
        MenuSalvarComo = new JMenu();
        Export = new JMenu();
        separator = new JMenu();
        MenuDependentes = new JMenu();
        MenuIndependentes = new JMenu();
        separator1 = new JMenu();
        Sobre = new JMenu();
        separator3 = new JMenu();
        MenuSair = new JMenu();

        // EXIT_ON_CLOSE runs only after the windowClosing listener returns normally, which is what
        // formWindowClosing relies on.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Atividades Complementares");
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        Painel.setBorder(BorderFactory.createTitledBorder(null, "Atividades Complementares", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Impact", 0, 14))); // NOI18N
        // The null layout means every child is placed by explicit setBounds or setLocation calls,
        // which is why the rows and the person fields compute their own coordinates.
        Painel.setLayout(null);

        Nome.setFont(new Font("Arial", 1, 18)); // NOI18N
        Nome.setText("Nome");
        Painel.add(Nome);
        Nome.setBounds(20, 30, 50, 22);

        Matricula.setFont(new Font("Arial", 1, 18)); // NOI18N
        Matricula.setText("Matricula");
        Painel.add(Matricula);
        Matricula.setBounds(530, 30, 70, 22);

        TextNome.setFont(new Font("Arial", 0, 18)); // NOI18N
        TextNome.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                TextNomeKeyReleased(evt);
            }
        });
        Painel.add(TextNome);
        TextNome.setBounds(70, 30, 450, 28);

        TextMatricula.setFont(new Font("Arial", 0, 18)); // NOI18N
        TextMatricula.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                TextMatriculaKeyReleased(evt);
            }
        });
        Painel.add(TextMatricula);
        TextMatricula.setBounds(610, 30, 100, 28);

        LabelTotal.setFont(new Font("Arial", 1, 18)); // NOI18N
        LabelTotal.setText("Total = ");
        Painel.add(LabelTotal);
        LabelTotal.setBounds(530, 80, 60, 30);

        // Painel scrolls as one block; its preferred size, set in initPaineis, decides how far it
        // scrolls.
        Scroll.setViewportView(Painel);

        MenuNovo.setIcon(new ImageIcon(getClass().getResource("/Imagens/novo.png"))); // NOI18N
        MenuNovo.setToolTipText("Novo");
        MenuNovo.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) { //age ao pressionar: o clique num JMenu sem itens se perde quando o popup vazio abre
                MenuNovoMouseClicked(evt);
            }
        });
        MenuBar.add(MenuNovo);

        MenuAbrir.setIcon(new ImageIcon(getClass().getResource("/Imagens/abrir.png"))); // NOI18N
        MenuAbrir.setToolTipText("Abrir");
        MenuAbrir.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MenuAbrirMouseClicked(evt);
            }
        });
        MenuBar.add(MenuAbrir);

        MenuSalvarA.setIcon(new ImageIcon(getClass().getResource("/Imagens/salvarj.png"))); // NOI18N
        MenuSalvarA.setToolTipText("Salvar");
        MenuSalvarA.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MenuSalvarAMouseClicked(evt);
            }
        });
        MenuBar.add(MenuSalvarA);

        MenuSalvarComo.setIcon(new ImageIcon(getClass().getResource("/Imagens/salvar.png"))); // NOI18N
        MenuSalvarComo.setToolTipText("Salvar como...");
        MenuSalvarComo.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MenuSalvarComoMouseClicked(evt);
            }
        });
        MenuBar.add(MenuSalvarComo);

        Export.setIcon(new ImageIcon(getClass().getResource("/Imagens/toWord.png"))); // NOI18N
        Export.setToolTipText("Exportar para Word");
        Export.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                ExportMouseClicked(evt);
            }
        });
        MenuBar.add(Export);

        separator.setIcon(new ImageIcon(getClass().getResource("/Imagens/separador.png"))); // NOI18N
        MenuBar.add(separator);

        MenuDependentes.setIcon(new ImageIcon(getClass().getResource("/Imagens/listardep.png"))); // NOI18N
        MenuDependentes.setToolTipText("Listar atividades dependentes das horas");
        MenuDependentes.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MenuDependentesMouseClicked(evt);
            }
        });
        MenuBar.add(MenuDependentes);

        MenuIndependentes.setIcon(new ImageIcon(getClass().getResource("/Imagens/listarind.png"))); // NOI18N
        MenuIndependentes.setToolTipText("Listar atividades independentes das horas");
        MenuIndependentes.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MenuIndependentesMouseClicked(evt);
            }
        });
        MenuBar.add(MenuIndependentes);

        separator1.setIcon(new ImageIcon(getClass().getResource("/Imagens/separador.png"))); // NOI18N
        MenuBar.add(separator1);

        Sobre.setIcon(new ImageIcon(getClass().getResource("/Imagens/Sobre.png"))); // NOI18N
        Sobre.setToolTipText("Sobre");
        Sobre.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                SobreMouseClicked(evt);
            }
        });
        MenuBar.add(Sobre);

        separator3.setIcon(new ImageIcon(getClass().getResource("/Imagens/separador.png"))); // NOI18N
        MenuBar.add(separator3);

        MenuSair.setIcon(new ImageIcon(getClass().getResource("/Imagens/sair.png"))); // NOI18N
        MenuSair.setToolTipText("Sair");
        MenuSair.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                MenuSairMouseClicked(evt);
            }
        });
        MenuBar.add(MenuSair);

        setJMenuBar(MenuBar);

        // The content pane holds only the scroll pane, which stretches with the frame in both
        // directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(Scroll, GroupLayout.DEFAULT_SIZE, 795, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(Scroll, GroupLayout.DEFAULT_SIZE, 461, Short.MAX_VALUE)
        );

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shows names and tables for categories 0 to 8 and 17, whose credited hours come from hours
     * the user enters, in one dialog. JOptionPane stacks each element of an Object[] message, so
     * each name sits above its table.
     */
    private void MenuDependentesMouseClicked(MouseEvent evt) {//GEN-FIRST:event_MenuDependentesMouseClicked
        Object[] tab
                = {"<html><b>\"" + Atividades[0].getNome() + "\"</b>" + "</html>", Atividades[0].getTabela(),
                    "<html><b>\"" + Atividades[1].getNome() + "\"</b>" + "</html>", Atividades[1].getTabela(),
                    "<html><b>\"" + Atividades[2].getNome() + "</html>", Atividades[2].getTabela(),
                    "<html><b>\"" + Atividades[3].getNome() + "\"</b>" + "</html>", Atividades[3].getTabela(),
                    "<html><b>\"" + Atividades[4].getNome() + "</html>", Atividades[4].getTabela(),
                    "<html><b>\"" + Atividades[5].getNome() + "\"</b>" + "</html>", Atividades[5].getTabela(),
                    "<html><b>\"" + Atividades[6].getNome() + "\"</b>" + "</html>", Atividades[6].getTabela(),
                    "<html><b>\"" + Atividades[7].getNome() + "</html>", Atividades[7].getTabela(),
                    "<html><b>\"" + Atividades[8].getNome() + "\"</b>" + "</html>", Atividades[8].getTabela(),
                    "<html><b>\"" + Atividades[17].getNome() + "\"</b>" + "</html>", Atividades[17].getTabela(),};

        JOptionPane.showMessageDialog(null, tab, "Listar Tudo", JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_MenuDependentesMouseClicked

    /**
     * Asks for confirmation before ExportWord runs. Any file error raised while exporting ends up
     * in one of the two dialogs here.
     */
    private void ExportMouseClicked(MouseEvent evt) {//GEN-FIRST:event_ExportMouseClicked
        try {
            int chosed = JOptionPane.showConfirmDialog(null, "Deseja exportar os dados para Documento Word(.docx)?", "Exportar", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

            if (chosed == JOptionPane.YES_OPTION) {
                ExportWord();
            }
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Erro ao Exportar\nVerifique se o arquivo já existe ou se colocou algum caracter especial indesejado.", "Erro", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Erro ao Exportar\nVerifique se o arquivo já existe ou se colocou algum caracter especial indesejado.", "Erro", JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_ExportMouseClicked

    /**
     * Marks the document unsaved only when the text really changed, so navigation keys or a
     * release with no edit leave salvar unchanged.
     */
    private void TextNomeKeyReleased(KeyEvent evt) {//GEN-FIRST:event_TextNomeKeyReleased
        if (!pessoa.getnome().equals(TextNome.getText())) {
            pessoa.setnome(TextNome.getText());
            salvar = false;
        }
    }//GEN-LAST:event_TextNomeKeyReleased

    /**
     * Checks the registration field after each key release by parsing it as a BigInteger, which
     * accepts any number of digits and an optional sign.
     */
    private void TextMatriculaKeyReleased(KeyEvent evt) {//GEN-FIRST:event_TextMatriculaKeyReleased
        try {
            // An empty field parses as "0". Text whose value is zero, such as "000", clears the
            // stored registration without marking the document unsaved. Other numbers are stored
            // exactly as typed, so "0123" stays "0123".
            BigInteger t = new BigInteger(TextMatricula.getText().isEmpty() ? "0" : TextMatricula.getText());
            if (t.signum() == 0) {
                pessoa.setmatricula("");
            } else {
                pessoa.setmatricula(TextMatricula.getText());
                salvar = false;
            }
        } catch (NumberFormatException nfe) {
            // Any non-numeric text, for example "12a", shows an error and clears both the field
            // and the stored value.
            JOptionPane.showMessageDialog(null, "Matrícula inválida", "Error", JOptionPane.ERROR_MESSAGE);
            TextMatricula.setText("");
            pessoa.setmatricula("");
        }
    }//GEN-LAST:event_TextMatriculaKeyReleased

    /**
     * Delegates to newzero, which asks for confirmation only when there are unsaved edits.
     */
    private void MenuNovoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_MenuNovoMouseClicked
        newzero();
    }//GEN-LAST:event_MenuNovoMouseClicked

    /**
     * Opens a saved file, asking first when there are unsaved edits.
     */
    private void MenuAbrirMouseClicked(MouseEvent evt) {//GEN-FIRST:event_MenuAbrirMouseClicked
        if (!salvar) {
            int verif = JOptionPane.showConfirmDialog(null, "Tem dados nesse documento que não fora salvos\nTem certeza que deseja prosseguir?", "Arquivo Não Salvo", JOptionPane.OK_CANCEL_OPTION);
            if (verif == JOptionPane.OK_OPTION) {
                int ve = openFile();
                // A return of 0 means openFile opened the stream; the document is then marked
                // saved after readFile.
                if(ve == 0) {
                    readFile();
                    salvar = true;
                }
            } else {
                // When the user cancels, the unsaved state is left as it was.
                salvar = false;
            }
        } else if (salvar) {
            int ve = openFile();
            if (ve == 0) {
                readFile();
                salvar = true;
            }
        }
    }//GEN-LAST:event_MenuAbrirMouseClicked

    private void MenuSalvarAMouseClicked(MouseEvent evt) {//GEN-FIRST:event_MenuSalvarAMouseClicked
        FuncaoSalvar();
    }//GEN-LAST:event_MenuSalvarAMouseClicked

    private void MenuSalvarComoMouseClicked(MouseEvent evt) {//GEN-FIRST:event_MenuSalvarComoMouseClicked
        FuncaoSalvarComo();
    }//GEN-LAST:event_MenuSalvarComoMouseClicked

    /**
     * Shows categories 9 to 16, whose hours are a fixed amount per certificate, as name and table
     * pairs in one dialog.
     */
    private void MenuIndependentesMouseClicked(MouseEvent evt) {//GEN-FIRST:event_MenuIndependentesMouseClicked
        Object[] tab
                = {"<html><b>\"" + Atividades[9].getNome() + "\"</b>" + "</html>", Atividades[9].getTabela(),
                    "<html><b>\"" + Atividades[10].getNome() + "\"</b>" + "</html>", Atividades[10].getTabela(),
                    "<html><b>\"" + Atividades[11].getNome() + "\"</b>" + "</html>", Atividades[11].getTabela(),
                    "<html><b>\"" + Atividades[12].getNome() + "\"</b>" + "</html>", Atividades[12].getTabela(),
                    "<html><b>\"" + Atividades[13].getNome() + "\"</b>" + "</html>", Atividades[13].getTabela(),
                    "<html><b>\"" + Atividades[14].getNome() + "\"</b>" + "</html>", Atividades[14].getTabela(),
                    "<html><b>\"" + Atividades[15].getNome() + "\"</b>" + "</html>", Atividades[15].getTabela(),
                    "<html><b>\"" + Atividades[16].getNome() + "\"</b>" + "</html>", Atividades[16].getTabela()};

        JOptionPane.showMessageDialog(null, tab, "Listar Tudo", JOptionPane.INFORMATION_MESSAGE);
    }//GEN-LAST:event_MenuIndependentesMouseClicked

    /**
     * Exits at once when nothing is unsaved; otherwise exiting needs an OK.
     */
    private void MenuSairMouseClicked(MouseEvent evt) {//GEN-FIRST:event_MenuSairMouseClicked
        if (salvar) {
            System.exit(0);
        } else if (!salvar) {
            int verif = JOptionPane.showConfirmDialog(null, "Tem certeza que deseja sair?\nExistem arquivos não salvos", "Deseja Sair?", JOptionPane.OK_CANCEL_OPTION);
            if (verif == JOptionPane.OK_OPTION) {
                System.exit(0);
            } else {
                salvar = false;
            }
        }
    }//GEN-LAST:event_MenuSairMouseClicked

    private void SobreMouseClicked(MouseEvent evt) {//GEN-FIRST:event_SobreMouseClicked
        // Opens the about window as a separate frame.
        new JSobre().show();
    }//GEN-LAST:event_SobreMouseClicked

    /**
     * Runs before EXIT_ON_CLOSE takes effect. The window closes only if this returns normally.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        if (!salvar) {
            // With three options, closing the dialog returns CLOSED_OPTION, which is not
            // NO_OPTION, so it behaves like Cancel.
            int confirm = JOptionPane.showConfirmDialog(this, "Existem arquivos não salvos\nDeseja salva-los?", "Tem certeza que deseja sair?", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
            System.out.println(confirm);
            if (confirm == JOptionPane.YES_OPTION) {
                // A successful save sets salvar to true, which lets the check below pass so the
                // window closes.
                FuncaoSalvar();
            }
            if (confirm != JOptionPane.NO_OPTION && !salvar) {
                String erro = "da";
                int t = Integer.parseInt(erro);            // a exceção proposital impede que o programa feche ao cancelar ou se não salvou
            }
        }
    }//GEN-LAST:event_formWindowClosing

    /**
     * Updates a category's certificate count. Comandos.AddQnt is given the current count and
     * returns the new one, which is applied only when Comandos.ValidaMaximo accepts it for that
     * model.
     */
    private void Botao1(int i) {
        int Quantidade = Comandos.AddQnt(Atividades[i].getqntcert());

        // A new count of zero resets the whole model before validation, so its events, hours and
        // sum are cleared as well.
        if (Quantidade == 0) {
            Atividades[i].zerar();
        }

        if (Comandos.ValidaMaximo(Quantidade, Atividades[i])) {
            Atividades[i].setqntcert(Quantidade);
            paineis[i].setLabelQuantidade(String.valueOf(Atividades[i].getqntcert()));
            paineis[i].initAll();
        }
        // The document is marked unsaved even when the new count was rejected.
        this.salvar = false;
    }

    /**
     * Weekly-hours categories: the user edits events and hours in the NEH dialog, then
     * FacaContaCertificado converts and caps them. The sum and table are rebuilt even if the
     * dialog was cancelled, in which case they come from the unchanged hours.
     */
    private void Botao2(int i, double horassemanais, int horasmaxima) {

        Janela(i);
        FacaContaCertificado(i, horassemanais, horasmaxima);
        paineis[i].setLabelSoma(String.valueOf(Atividades[i].getSoma()));

        // The table shown in the list dialogs pairs each event with its raw hours, not with the
        // normalized ones.
        Atividades[i].setTabela(Comandos.CriaTabela(Atividades[i].getEventos(), Atividades[i].getHoras()));
        paineis[i].initAll();

        this.salvar = false;
    }

    /**
     * League category (index 17): each certificate has two figures, which are capped separately
     * and added together. In the first column, up to 160 hours scale by 32/80 and anything above
     * gives 64. The second column is capped at 24.
     */
    private void Botao2() {
        Ligas liga = new Ligas();
        double sum = 0;
        try {
            // Seeds the dialog with the current count, events and hour pairs so it opens with the
            // values already entered.
            liga.initThis(Atividades[17].getqntcert(), Atividades[17].getEventos(), Atividades[17].getHoras2());

            liga.show();

            // Sized by the count before the dialog results are copied in. If the dialog was not
            // confirmed (but != 1), it stays unfilled and both blocks below are skipped.
            String[][] ligavetor = new String[Atividades[17].getqntcert()][2];
            if (liga.but == 1) {
                Atividades[17].setHoras2(liga.getHoras2());
                Atividades[17].setEventos(liga.getEventos());
                for (int i = 0; i < ligavetor.length; i++) {
                    for (int j = 0; j < 2; j++) {
                        ligavetor[i][j] = Atividades[17].getHoras2()[i][j];
                    }
                }
            }

            // Início do Contador de limites para a fórmula 
            if (liga.but == 1) {

                // The loops assume the dialog returned at least getqntcert rows of hour pairs.
                for (int i = 0; i < Atividades[17].getqntcert(); i++) {

                    // For example, 120 hours gives 120 / 80 * 32 = 48. Exactly 160 gives 64, which
                    // matches the value used above the limit.
                    if (Double.parseDouble(ligavetor[i][0]) <= 160) {
                        ligavetor[i][0] = String.valueOf(Double.parseDouble(ligavetor[i][0]) / 80 * 32);
                    } else {
                        ligavetor[i][0] = "64";
                    }

                    // For example, 30 becomes "24" and 12 becomes "12.0".
                    if (Double.parseDouble(ligavetor[i][1]) <= 24) {
                        ligavetor[i][1] = String.valueOf(Double.parseDouble(ligavetor[i][1]));
                    } else {
                        ligavetor[i][1] = "24";
                    }

                }

                double[] horasnorm = new double[Atividades[17].getqntcert()];

                for (int i = 0; i < horasnorm.length; i++) {
                    // The credited hours for one certificate are the two capped figures added
                    // together; for example, 48 + 24 = 72.
                    horasnorm[i] = Double.parseDouble(ligavetor[i][0]) + Double.parseDouble(ligavetor[i][1]);
                }

                String[] horasnor = new String[Atividades[17].getqntcert()];
                for (int i = 0; i < horasnor.length; i++) {
                    horasnor[i] = String.valueOf(horasnorm[i]);
                }
                Atividades[17].setHorasNormas(horasnor);

                // The same total could come from horasnorm; it is added up again from the capped
                // pairs.
                for (int i = 0; i < Atividades[17].getqntcert(); i++) {
                    sum += Double.parseDouble(ligavetor[i][0]);
                    sum += Double.parseDouble(ligavetor[i][1]);
                }
                // Rounded through MyMath.casaDecimal before storing, so that the label and the
                // grand total show the rounded value.
                sum = MyMath.casaDecimal(sum);
                Atividades[17].setSoma(sum);
                // With no certificates, the table is left as it was.
                if (Atividades[17].getqntcert() > 0) {
                    Atividades[17].setTabela(Return.Lista(Atividades[17].getHoras2(), Atividades[17].getqntcert()));
                }

                paineis[17].setLabelSoma(MyMath.labelsoma(Atividades[17].getSoma()));
            }
            this.salvar = false;

        } catch (NumberFormatException nfe) {
            JOptionPane.showMessageDialog(null, "Formato numérico inválido\nDigite apenas números inteiros", "Formato Numérico Inválido", JOptionPane.ERROR_MESSAGE);
        }
        // Runs on both the normal and the error path, so the row is always redrawn from the model.
        paineis[17].initAll();
        this.salvar = false;
    }

    /**
     * Shared handler for categories 5 to 16. When ate is true, the user enters hours per
     * certificate and horasmaximas is a per-certificate limit. When it is false, only event names
     * are asked for and every certificate gets horasmaximas hours. MAXIMO also caps the category's
     * sum at horasmaximas.
     */
    private void Botao22(int i, double horasmaximas, boolean ate, boolean MAXIMO) {
        if (ate) {
            Janela(i);
        } else {
            Janela2(i);
            // The array is sized from the event list the dialog just returned, so every event gets
            // the same fixed hours; for example, three events each get horasmaximas.
            String[] horas = new String[Atividades[i].getEventos().length];
            for (int s = 0; s < horas.length; s++) {
                horas[s] = String.valueOf(horasmaximas);
            }
            Atividades[i].setHoras(horas);
        }
        // Comandos.ListaNorma2 turns the raw hours into normalized ones under the ate rule, and
        // their plain sum becomes the model's sum.
        FacaContaCertificado2(i, horasmaximas, ate);

        // For example, on row 6, two certificates credited 20 and 10 hours give a sum of 30, which
        // is cut to 24.
        if (MAXIMO && (Atividades[i].getSoma() > (horasmaximas))) {
            Atividades[i].setSoma(horasmaximas);
            paineis[i].setLabelSoma(String.valueOf((Atividades[i].getSoma())));
        }
        paineis[i].setLabelSoma(String.valueOf(Atividades[i].getSoma()));
        // As with Botao2, the table pairs events with the raw hours rather than the normalized
        // ones.
        Atividades[i].setTabela(Comandos.CriaTabela(Atividades[i].getEventos(), Atividades[i].getHoras()));

        paineis[i].initAll();
        this.salvar = false;
    }

    /**
     * Same flow as the league part of Botao2: opens Ligas with the model's current values and
     * copies events and hour pairs back only when the dialog returns 1. The dialog's result code
     * is returned and the document is marked unsaved either way.
     */
    public int Janela3(int n) {
        Ligas ligas = new Ligas();

        ligas.initThis(Atividades[n].getqntcert(), Atividades[n].getEventos(), Atividades[n].getHoras2());

        ligas.show();

        if (ligas.but == 1) {
            Atividades[n].setEventos(ligas.getEventos());
            Atividades[n].setHoras2(ligas.getHoras2());
        }
        this.salvar = false;
        return ligas.but;
    }

    /**
     * Opens NEH for event names only and copies them back only when the result is 1. The document
     * is marked unsaved even when the dialog is cancelled.
     */
    public int Janela2(int n) {
        NEH neh = new NEH();

        neh.initThis2(Atividades[n].getqntcert(), Atividades[n].getEventos());

        neh.show();

        if (neh.but == 1) {
            Atividades[n].setEventos(neh.getEventos());
        }
        this.salvar = false;
        return neh.but;
    }

    /**
     * Opens NEH for events and hours. A result of 0 returns at once and leaves the model and
     * salvar untouched; any other result copies both arrays back and marks the document unsaved.
     */
    private int Janela(int n) {
        NEH neh = new NEH();

        neh.initThis(Atividades[n].getqntcert(), Atividades[n].getEventos(), Atividades[n].getHoras());

        neh.show();

        if (neh.but == 0) {
            return neh.but;
        }
        Atividades[n].setEventos(neh.getEventos());
        Atividades[n].setHoras(neh.getHoras());
        this.salvar = false;
        return neh.but;
    }

    /**
     * Normalizes raw hours with Comandos.ListaNorma for the weekly-hours rule, then stores either
     * the cap or the rounded sum. For example, normalized hours of 32, 32 and 16 add up to 80,
     * which is above 64, so the sum becomes 64.
     */
    private void FacaContaCertificado(int n, double horassemanais, int horasmaxima) {
        Atividades[n].setHorasNormas(Comandos.ListaNorma(Atividades[n].getHoras(), horassemanais, horasmaxima));

        // The cap check uses the unrounded sum; only the value below the cap is rounded.
        if ((Comandos.Soma(Atividades[n].getHorasNormas())) > horasmaxima) {
            Atividades[n].setSoma(horasmaxima);
        } else {
            Atividades[n].setSoma(MyMath.casaDecimal(Comandos.Soma(Atividades[n].getHorasNormas())));
        }
    }

    /**
     * Unlike FacaContaCertificado, the sum is stored without rounding or capping; Botao22 applies
     * the MAXIMO cap afterwards.
     */
    private void FacaContaCertificado2(int n, double horasmaximas, boolean ate) {

        Atividades[n].setHorasNormas(Comandos.ListaNorma2(Atividades[n].getHoras(), horasmaximas, ate));

        Atividades[n].setSoma(Comandos.Soma(Atividades[n].getHorasNormas()));
    }

    /**
     * Lists one line per certificate, such as "Certificado 1: <event>; 32.0 horas.", using
     * normalized hours. The events and normalized-hours arrays must have at least getqntcert
     * entries. A count of zero gives an empty dialog.
     */
    private void Listar(int n) {
        Object[] list = new Object[Atividades[n].getqntcert()];

        for (int i = 0; i < Atividades[n].getqntcert(); i++) {
            list[i] = "Certificado " + (i + 1) + ": " + Atividades[n].getEventos()[i] + "; " + Atividades[n].getHorasNormas()[i] + " horas.";
        }

        JOptionPane.showMessageDialog(null, list, "Listagem", JOptionPane.INFORMATION_MESSAGE);
 
    }

    /**
     * Builds the whole document in memory first and asks for a destination only at the end, so a
     * cancelled file dialog discards it and nothing is written.
     */
    private void ExportWord() throws FileNotFoundException, IOException {
        XWPFDocument doc = new XWPFDocument();

        Return.CriaTitulo(doc, ParagraphAlignment.CENTER, "Nome: " + pessoa.getnome() + "   Matrícula: " + pessoa.getmatricula(), true, 12);
        Return.CriaTitulo(doc, ParagraphAlignment.CENTER, "Atividades Complementares", true, 18);
        // CriaDocWord keeps the document passed in here; each getDoc call below adds one activity
        // to it and returns it.
        CriaDocWord.setDoc(doc);

        for (int k = 0; k < Atividades.length; k++) {
            // Activities that Return.AtividadeNaoNula rejects are left out, so empty categories do
            // not appear in the document. Each included one is followed by a blank bold line.
            if (Return.AtividadeNaoNula(Atividades[k])) {
                doc = CriaDocWord.getDoc(Atividades[k]);
                Return.CriaTitulo(doc, ParagraphAlignment.LEFT, "", true, 12);
            }
        }
        // Uses the total label's current text, such as "Total = 96.0", so the line reads "Total =
        // 96.0 horas". The value is only as fresh as the last timer tick.
        Return.CriaTitulo(doc, ParagraphAlignment.LEFT, LabelTotal.getText() + " horas", true, 12);
        Return.CriaTitulo(doc, ParagraphAlignment.LEFT, "", true, 12);
        Return.CriaTitulo(doc, ParagraphAlignment.LEFT, "", true, 12);
        Return.CriaTitulo(doc, ParagraphAlignment.LEFT, "Obs.: A carga horária total das atividades deverá totalizar um mínimo de 200 horas, somadas de diversas atividades desenvolvidas pelo aluno durante o curso, para efeito de integralização curricular. Este formulário deverá ser entregue à Coordenação do curso de Nutrição juntamente com respectivos certificados, onde se fará conferência seguida da entrega dos mesmos.", true, 12);

        // ".docx" is always appended to the chosen path, so "relatorio" becomes "relatorio.docx"
        // and "relatorio.docx" becomes "relatorio.docx.docx".
        JFileChooser filer = new JFileChooser();
        int confirm = filer.showSaveDialog(this);
        if (confirm == JFileChooser.CANCEL_OPTION) {
            return;
        }

        // try-with-resources closes the stream even when the write fails; the IOException then
        // reaches ExportMouseClicked.
        try (FileOutputStream out = new FileOutputStream(filer.getSelectedFile() + ".docx")) {
            doc.write(out);
        }
        JOptionPane.showMessageDialog(null, "Documento Word foi criado com Sucesso", "Êxito", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Starts a Swing Timer that rewrites and resizes the total label every 500 ms. It fires on the
     * event thread, so it can touch the label directly.
     */
    public void CalculodeHoras() {
        ActionListener act = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                LabelTotal.setText("Total = " + totaldasoma());
                Size.Label(LabelTotal);
            }
        };
        this.timer = new Timer(500, act);
        this.timer.start();
    }

    /**
     * Adds the stored sum of every category with no cap on the total. For example, sums of 64, 24
     * and 8 give "96.0", since a double is turned into a string.
     */
    public String totaldasoma() {
        double t = 0;
        for (int i = 0; i < Atividades.length; i++) {
            t += Atividades[i].getSoma();
        }
        return String.valueOf(t);
    }

    /**
     * Resets the person, every model and every row to empty and forgets the current file. When
     * there are unsaved edits, it asks first.
     */
    public void newzero() {
        int verif = 0;
        if (salvar) {
            verif = JOptionPane.YES_OPTION;
        } else if (!salvar) {
            // The default confirm dialog offers Yes, No and Cancel; only Yes continues.
            verif = JOptionPane.showConfirmDialog(null, "Você tem certeza que deseja criar um novo documento?\nDocumento não salvo irá se perder");
        }

        if (verif == JOptionPane.YES_OPTION) {
            TextNome.setText("");
            TextMatricula.setText("");
            pessoa.setzero();
            for (int i = 0; i < Atividades.length; i++) {
                Atividades[i].zerar();
                paineis[i].setLabelQuantidade(String.valueOf(Atividades[i].getqntcert()));
                // The row label is set to the literal "0.0 hora" rather than going through
                // MyMath.labelsoma, as fazMagica does.
                paineis[i].setLabelSoma("0.0 hora");
                paineis[i].initAll();
            }
            // Clearing the file makes the next Save behave as Save As.
            fileName = null;
            salvar = true;
        }
    }

    /**
     * Asks for a target file and opens output on it. It returns 1 when cancelled or when the
     * stream cannot be opened, and 0 otherwise, including after the invalid-name message, when no
     * stream is opened.
     */
    private int saveFile() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int result = fileChooser.showSaveDialog(this);
        if (result == JFileChooser.CANCEL_OPTION) {
            return 1;
        }
        fileName = fileChooser.getSelectedFile(); 

        if (fileName == null || fileName.getName().equals("")) {
            JOptionPane.showMessageDialog(this, "Nome do Arquivo Inválido", "Nome do Arquivo Inválido", JOptionPane.ERROR_MESSAGE);
            return 0;
        } else {
            try {
                // ".dat" is appended unless the path already contains it; see VerificaDat.
                output = new ObjectOutputStream(new FileOutputStream(VerificaDat() ? fileName.toString() : fileName + ".dat"));
                return 0;
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Error em Salvar o Arquivo", "Error", JOptionPane.ERROR_MESSAGE);
                return 1;
            }
        }
    }

    /**
     * Asks for a file and opens input on it. It returns 1 when cancelled or when opening fails,
     * and 0 otherwise. The chosen file becomes fileName even if opening then fails.
     */
    private int openFile() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int result = fileChooser.showOpenDialog(this);
        if (result == JFileChooser.CANCEL_OPTION) {
            return 1;
        }
        fileName = fileChooser.getSelectedFile();
        if (fileName == null || fileName.getName().equals("")) {
            JOptionPane.showMessageDialog(this, "Nome do Arquivo Inválido", "Nome do Arquivo Inválido", JOptionPane.ERROR_MESSAGE);
            return 0;
        } else {
            try {
                // ObjectInputStream reads the stream header in its constructor, so a file that is
                // not a serialized stream fails here, with an IOException, rather than in
                // readFile.
                input = new ObjectInputStream(new FileInputStream(fileName));
                return 0;
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, "Error em Abrir o Arquivo", "Error", JOptionPane.ERROR_MESSAGE);
                return 1;
            }
        }

    }

    /**
     * Unpacks the saved array by position: slot 0 is the name, slot 1 the registration, then nine
     * slots per activity in the order name, count, sum, hours, events, table, hrasporcert, hour
     * pairs and normalized hours. The layout must match the array that addRecord writes through
     * AllAtividades.
     */
    private void EngReversa(Object[] al) {
        pessoa.setnome((String)al[0]);
        pessoa.setmatricula((String)al[1]);
        int y = 0;
        // The step of 9 must equal the number of fields per activity; changing that number also
        // changes the total length readFile checks.
        for (int j = 2; j < al.length; j+=9) {
            Atividades[y].setNome((String)al[j]);
            Atividades[y].setqntcert((int)al[j+1]);
            Atividades[y].setSoma((double)al[j+2]);
            Atividades[y].setHoras((String[])al[j+3]);
            Atividades[y].setEventos((Object[])al[j+4]);
            Atividades[y].setTabela(al[j+5]);
            // Written straight to the public field because there is no setter call for it here.
            Atividades[y].hrasporcert = (int)al[j+6];
            Atividades[y].setHoras2((String[][])al[j+7]);
            Atividades[y].setHorasNormas((String[])al[j+8]);
            y++;
        }
    }

    /**
     * Reads one Object[] from the open input, closes it, and applies it only when the length
     * matches the expected layout; otherwise the current document stays as it is.
     */
    public void readFile() {
        try {
            Object[] objetos = (Object[]) input.readObject();
            input.close();
            // 164 = 2 person slots + 18 activities * 9 slots each, as EngReversa unpacks them.
            if (objetos.length == 164) { 
                EngReversa(objetos);
                fazMagica();
            } else  {
                JOptionPane.showMessageDialog(this, "No more records in file, old file", "End of File", JOptionPane.ERROR_MESSAGE);
            }
        } catch (EOFException eofex) {
            JOptionPane.showMessageDialog(this, "No more records in file", "End of File", JOptionPane.ERROR_MESSAGE);
        } catch (ClassNotFoundException cnfex) {
            JOptionPane.showMessageDialog(this, "Unable to create object", "Class Not Found", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ioex) {
            JOptionPane.showMessageDialog(this, "Error during read from file", "Read Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Copies every model's count and formatted sum and the person fields back into the UI after a
     * load, then redraws each row.
     */
    public void fazMagica() {
        for (int i = 0; i < Atividades.length; i++) {
            paineis[i].setLabelQuantidade(String.valueOf(Atividades[i].getqntcert()));
            paineis[i].setLabelSoma(MyMath.labelsoma(Atividades[i].getSoma()));
        }
        TextNome.setText(pessoa.getnome());
        TextMatricula.setText(pessoa.getmatricula());
        for(int i = 0; i < paineis.length; i++)
            paineis[i].initAll();
    }

    /**
     * Packs every activity and the person into AllAtividades, writes the resulting array as one
     * object and closes output. It returns true only if the write succeeds; on failure it shows a
     * message, except for a NullPointerException, which returns false silently.
     */
    public boolean addRecord() {

        AllAtividades all = new AllAtividades();

        for (int i = 0; i < Atividades.length; i++) {
            all.setAtividade(Atividades[i], i);
        }

        all.setPessoa(pessoa);

        try {
            // The stream is closed after this single write, so FuncaoSalvar and saveFile each open
            // a new one before calling this method.
            output.writeObject(all.getObject());
            output.flush();
            output.close();
            return true;
        } catch (NumberFormatException nfe) {
            JOptionPane.showMessageDialog(this, "Formato numérico ou letras inválido\nVerifique se a matrícula contém apenas números\nse o nome está correto\nse o os certificados são números inteiros.", "Formato Inválido", JOptionPane.ERROR_MESSAGE);
            return false;
        } catch (IOException io) {
            JOptionPane.showMessageDialog(null, "Error", "Error", JOptionPane.ERROR_MESSAGE);
            return false;
        } catch (NullPointerException npe) {
            return false;
        }
    }

    /**
     * Saves to the current file when one is known, and otherwise runs Save As.
     */
    public void FuncaoSalvar() {
        // String.valueOf on a null reference yields "null", so this is true exactly when fileName
        // is set.
        if (!String.valueOf(fileName).equals("null")) {
            try {
               
                // Reopens the file for writing, which truncates it, before the record is written
                // again.
                if(VerificaDat()) {
                    output = new ObjectOutputStream(new FileOutputStream(fileName.toString()));
                }   else {
                    output = new ObjectOutputStream(new FileOutputStream(fileName.toString() + ".dat"));
                }
                // salvar becomes true only after addRecord succeeds, so a failed write keeps the
                // document marked unsaved.
                boolean certo = addRecord();
                if (certo) {
                    salvar = true;
                    JOptionPane.showMessageDialog(null, "Documento Salvo com Êxito", "Salvo", JOptionPane.INFORMATION_MESSAGE);
                }
            } catch (IOException ex) {
                Logger.getLogger(Main_2.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(null, "IOException", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } else {
            FuncaoSalvarComo();  
        }
    }

    /**
     * Always asks for a new file; a cancelled chooser or a failed open (return 1) writes nothing.
     */
    public void FuncaoSalvarComo() {
        int ve = saveFile();
        if (ve == 0) {
            boolean certo = addRecord();
            if (certo) {
                salvar = true;
                JOptionPane.showMessageDialog(null, "Documento Salvo com Êxito", "Salvo", JOptionPane.INFORMATION_MESSAGE);
            }
        }
    }

    /**
     * Checks for ".dat" anywhere in the full path, not only at the end. For example, "notas" gives
     * false and gets ".dat" appended, while "notas.dat" and "notas.dat.bak" both give true and are
     * used as they are. It requires fileName to be set.
     */
    public boolean VerificaDat() {
        if(fileName.toString().contains(".dat")) {
            return true;
        }
        return false;
    }

    /**
     * Builds and shows the frame on the event dispatch thread, as Swing components must be created
     * there.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new Main_2().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenu Export;
    /**
     * Its text is rewritten by the timer on every tick and read back by ExportWord as the total
     * line.
     */
    private JLabel LabelTotal;
    private JLabel Matricula;
    private JMenu MenuAbrir;
    private JMenuBar MenuBar;
    private JMenu MenuDependentes;
    private JMenu MenuIndependentes;
    private JMenu MenuNovo;
    private JMenu MenuSair;
    private JMenu MenuSalvarA;
    private JMenu MenuSalvarComo;
    private JLabel Nome;
    private JPanel Painel;
    private JScrollPane Scroll;
    private JMenu Sobre;
    private JTextField TextMatricula;
    private JTextField TextNome;
    private JMenu separator;
    private JMenu separator1;
    private JMenu separator3;
    // End of variables declaration//GEN-END:variables

}
