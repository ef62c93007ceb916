/*
 * Drives the real main window through AssertJ Swing. Each test starts the program with
 * Main_2.main, finds its frame, and collects the activity rows sorted top to bottom so that an
 * index picks a row. Helpers click the row buttons, fill the certificate dialog's fields by name,
 * answer option panes and read labels back. File tests point the chooser at a JUnit temporary
 * folder. A robot with a new AWT hierarchy is made for each test and cleaned up after it.
 */
package Main;

import Frames.JSobre;
import Frames.NEH;
import PainelAtiv.PainelAtividade;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.core.Robot;
import org.assertj.swing.core.TypeMatcher;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JFileChooserFinder;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JTextComponentFixture;
import org.assertj.swing.security.NoExitSecurityManagerInstaller;
import org.assertj.swing.timing.Condition;
import org.assertj.swing.timing.Pause;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;

/*Testes na janela real do Main_2, aberta pelo main como o programa a abre*/
class Main_2Test {

    private Robot robot;
    private FrameFixture janela;
    /**
     * JUnit creates a new test instance for each method, so every test starts with an empty list
     * before abre fills it.
     */
    private List<PainelAtividade> linhas = new ArrayList<>();

    /**
     * JUnit creates a fresh folder for each test, and the saved .dat and .docx files land there.
     */
    @TempDir
    Path pasta;

    @BeforeEach
    void abre() {
        robot = BasicRobot.robotWithNewAwtHierarchy();
        Main_2.main(new String[0]);
        // The finder polls for up to 10 seconds, so the frame may appear after main returns.
        janela = WindowFinder.findFrame(Main_2.class).withTimeout(10000).using(robot);
        fixa(janela.target());
        for (Component c : robot.finder().findAll(janela.target(), new TypeMatcher(PainelAtividade.class))) {
            linhas.add((PainelAtividade) c);
        }
        // Sorting by y makes index 0 the topmost row, whatever order the finder returns them in.
        linhas.sort(Comparator.comparingInt(Component::getY));
    }

    @AfterEach
    void fecha() {
        robot.cleanUp();
    }

    @Test
    void abreComDezoitoLinhasETotalZero() {
        janela.requireTitle("Atividades Complementares");
        assertThat(linhas).hasSize(18);
        // The total is updated by a timer, so it is polled rather than read once.
        esperaTotal("Total = 0.0");
    }

    @Test
    void matriculaSoAceitaNumeros() {
        matricula().enterText("1").pressAndReleaseKeys(KeyEvent.VK_BACK_SPACE); //apagar não é erro
        semDialogo();
        matricula().enterText("123456789012"); //nem uma matrícula longa
        semDialogo();
        // Only a letter brings up the message, and the field is emptied afterwards.
        matricula().enterText("a");
        dialogo().requireMessage("Matrícula inválida").okButton().click();
        matricula().requireText("");
    }

    @Test
    void contagemAcimaDoMaximoOuNaoNumericaEhRecusada() {
        contagem(5, "3");
        assertThat(rotulos(5).get(1)).isEqualTo("3");
        // Both refusals leave the earlier count of 3 in place, as the last check confirms.
        contagem(5, "6");
        dialogo().requireTitle("Valor Incorreto").okButton().click();
        contagem(5, "x");
        dialogo().requireTitle("Formato Numérico Inválido").okButton().click();
        assertThat(rotulos(5).get(1)).isEqualTo("3");
    }

    @Test
    void horasPorCargaSemanalComTeto() {
        // In the listing test, 192 hours appear as 32.0 and 96 as 16.0, so 192 and 96 here give
        // 32.0 + 16.0 = 48.0.
        contagem(0, "2");
        confirma(0, "Horas0", "192", "Horas1", "96");
        assertThat(rotulos(0).get(2)).isEqualTo("48.0");
        esperaTotal("Total = 48.0");
        // At the same ratio, 400 and 384 would give about 66.7 + 64.0, yet the row shows 64.0, so
        // the row total is capped.
        confirma(0, "Horas0", "400", "Horas1", "384");
        assertThat(rotulos(0).get(2)).isEqualTo("64.0");
    }

    @Test
    void horasAteOMaximoPorEventoENoTotal() {
        // Hours are limited rather than added as typed: 30 + 10 gives 34.0 on row 5, and 20 + 10
        // gives 24.0 on row 6.
        contagem(5, "2");
        confirma(5, "Horas0", "30", "Horas1", "10");
        assertThat(rotulos(5).get(2)).isEqualTo("34.0");
        contagem(6, "2");
        confirma(6, "Horas0", "20", "Horas1", "10");
        assertThat(rotulos(6).get(2)).isEqualTo("24.0");
    }

    @Test
    void horasFixasPorCertificado() {
        // Row 9 asks only for event names. Three certificates give 48.0, that is 16.0 each, the
        // same value the listing and export tests expect.
        contagem(9, "3");
        confirma(9, "Evento0", "A", "Evento1", "B", "Evento2", "C");
        assertThat(rotulos(9).get(2)).isEqualTo("48.0");
    }

    @Test
    void horaComLetraMostraErroEMantemAJanela() {
        contagem(0, "1");
        DialogFixture neh = certificados(0, "Horas0", "x");
        neh.button(withText("Confirmar")).click();
        dialogo().requireTitle("Formato Numérico Inválido").okButton().click();
        // requireVisible proves the dialog stayed open after the error.
        JTextField horas = (JTextField) neh.requireVisible().textBox("Horas0").target();
        GuiActionRunner.execute(() -> horas.setText("192")); //o Xvfb sem gerenciador de janelas não devolve o foco ao diálogo
        neh.button(withText("Confirmar")).click();
        // Gives the same 32.0 that 192 hours give in the other row 0 tests.
        assertThat(rotulos(0).get(2)).isEqualTo("32.0");
    }

    @Test
    void ligasSomamAulasECampanhaEEntramNaListagem() {
        // Row 17 opens a Ligas dialog, which the NEH lookup in certificados also finds. Its fields
        // are named Aulas and Campanha plus the row index.
        contagem(17, "2");
        confirma(17, "Aulas0", "80", "Campanha0", "10", "Aulas1", "200", "Campanha1", "30");
        // The typed hours add up to 320, but the row shows 130.0, and in the plural, while an
        // empty row reads "0.0 hora".
        assertThat(rotulos(17).get(2)).isEqualTo("130.0 horas");
        robot.click(menu("Listar atividades dependentes das horas"));
        assertThat(lista()).contains("Aulas: 80 horas", "Campanha: 30 horas");
    }

    @Test
    void ligaComLetraMostraErro() {
        contagem(17, "1");
        // Ligas turns off the numeric check, so Confirmar closes the dialog and the format error
        // comes from the main window instead.
        confirma(17, "Aulas0", "x", "Campanha0", "10");
        dialogo().requireTitle("Formato Numérico Inválido").okButton().click();
        assertThat(rotulos(17).get(2)).isEqualTo("0.0 hora");
    }

    @Test
    void listarMostraCadaCertificadoComSuasHoras() {
        contagem(0, "2");
        // The second certificate's event is left blank, so its listing line has nothing before the
        // semicolon.
        confirma(0, "Evento0", "Pesquisa", "Horas0", "192", "Horas1", "96");
        robot.click(linhas.get(0).getListar());
        assertThat(lista()).contains("Certificado 1: Pesquisa; 32.0 horas.", "Certificado 2: ; 16.0 horas.");
    }

    @Test
    void listarDependentesEIndependentes() {
        contagem(0, "1");
        confirma(0, "Evento0", "Pesquisa", "Horas0", "192");
        contagem(9, "1");
        confirma(9, "Evento0", "Resumo");
        robot.click(menu("Listar atividades dependentes das horas"));
        // The dependent listing shows the typed hours (192), and the fixed-hour row 9 appears only
        // in the independent listing, with its computed 16.0.
        assertThat(lista()).contains("Pesquisa: 192 horas").doesNotContain("Resumo");
        robot.click(menu("Listar atividades independentes das horas"));
        assertThat(lista()).contains("Resumo: 16.0 horas");
    }

    @Test
    void novoPerguntaEZeraTudo() {
        nome().enterText("Ana");
        contagem(5, "3");
        robot.click(menu("Novo"));
        // Novo first asks for confirmation, and only the yes answer clears the name and the
        // counts.
        dialogo().yesButton().click();
        nome().requireText("");
        assertThat(rotulos(5).get(1)).isEqualTo("0");
    }

    @Test
    void salvaEAbreArquivoDat() {
        nome().enterText("Ana");
        matricula().enterText("2020");
        contagem(5, "3");
        robot.click(menu("Salvar como..."));
        escolheArquivo("ana");
        dialogo().requireTitle("Salvo").okButton().click();
        robot.click(menu("Novo"));
        nome().requireText("");
        robot.click(menu("Abrir"));
        // Saving under "ana" and then opening "ana.dat" relies on the save adding the .dat
        // extension.
        escolheArquivo("ana.dat");
        nome().requireText("Ana");
        matricula().requireText("2020");
        assertThat(rotulos(5).get(1)).isEqualTo("3");
    }

    @Test
    void exportaParaWord() throws Exception {
        nome().enterText("Ana");
        contagem(9, "1");
        confirma(9, "Evento0", "Congresso");
        robot.click(menu("Exportar para Word"));
        // The export asks a yes/no question before the file chooser opens. The file is then read
        // back from "ana.docx".
        dialogo().yesButton().click();
        escolheArquivo("ana");
        dialogo().requireTitle("Êxito").okButton().click();
        // The Apache POI extractor joins the document's text, so contains checks each expected
        // line as a substring.
        try (XWPFWordExtractor texto = new XWPFWordExtractor(new XWPFDocument(new FileInputStream(pasta.resolve("ana.docx").toFile())))) {
            assertThat(texto.getText()).contains("Nome: Ana", "Publicação de resumo em anais de eventos científicos", "Congresso ----- 16.0 horas");
        }
    }

    @Test
    void fecharSemSalvarECancelarOArquivoNaoSai() {
        List<Integer> saidas = new ArrayList<>();
        // Each System.exit call becomes an entry in saidas instead of ending the test JVM. The
        // finally block removes the manager even when an assertion fails.
        NoExitSecurityManagerInstaller semSaida = NoExitSecurityManagerInstaller.installNoExitSecurityManager(saidas::add);
        try {
            nome().enterText("Ana");
            janela.close();
            dialogo().yesButton().click();
            // Answering yes to the save question and then cancelling the chooser must leave the
            // window open with no exit call.
            escolha().cancel();
            robot.waitForIdle();
            janela.requireVisible();
            assertThat(saidas).isEmpty();
        } finally {
            semSaida.uninstall();
        }
    }

    @Test
    void sobreAbreSuaJanela() {
        robot.click(menu("Sobre"));
        WindowFinder.findFrame(JSobre.class).using(robot).requireVisible().requireTitle("Sobre");
    }

    private void contagem(int linha, String quantidade) { //primeiro botão da linha
        robot.click(linhas.get(linha).getBotao1());
        // The count is typed into the input pane's text box and accepted with OK.
        JOptionPaneFixture pergunta = dialogo().requireMessage("Quantos certificados?");
        pergunta.textBox().setText(quantidade);
        pergunta.okButton().click();
    }

    private DialogFixture certificados(int linha, String... campos) { //segundo botão da linha, campos em pares nome, valor
        robot.click(linhas.get(linha).getBotao2());
        DialogFixture dialogo = WindowFinder.findDialog(NEH.class).withTimeout(5000).using(robot);
        fixa(dialogo.target());
        // Fields come in name and value pairs, so an odd number of arguments throws on the missing
        // value.
        for (int i = 0; i < campos.length; i += 2) {
            dialogo.textBox(campos[i]).setText(campos[i + 1]);
        }
        return dialogo;
    }

    private void confirma(int linha, String... campos) {
        certificados(linha, campos).button(withText("Confirmar")).click();
    }

    private JOptionPaneFixture dialogo() {
        // Waits up to 5 seconds for any showing option pane and moves its window before it is
        // used.
        JOptionPaneFixture dialogo = JOptionPaneFinder.findOptionPane().withTimeout(5000).using(robot);
        fixa(SwingUtilities.getWindowAncestor(dialogo.target()));
        return dialogo;
    }

    private void semDialogo() {
        // The true flag counts only showing panes, and the check runs at once without waiting.
        assertThat(robot.finder().findAll(new TypeMatcher(JOptionPane.class, true))).isEmpty();
    }

    /**
     * Moving the window by one pixel on the event thread and then waiting for idle lets later
     * clicks land where the components really are.
     */
    private void fixa(Window janela) { //sem gerenciador de janelas, o Xvfb às vezes informa (0, 0) para uma janela centrada: movê-la acerta a posição
        GuiActionRunner.execute(() -> janela.setLocation(janela.getX() + 1, janela.getY()));
        robot.waitForIdle();
    }

    private String lista() { //textos de uma listagem, que depois é fechada
        JOptionPaneFixture dialogo = dialogo();
        String textos = textos(dialogo.target());
        // Clicking OK closes the listing so that the next dialogo call finds the next pane.
        dialogo.okButton().click();
        return textos;
    }

    /**
     * Sorting by x gives the order name, quantity, sum, following PainelAtividade's columns: the
     * name at 20, the quantity right of Botao1 at 540, and the sum right of Botao2 at 720.
     */
    private List<String> rotulos(int linha) { //nome, quantidade e soma da linha
        return GuiActionRunner.execute(() -> robot.finder().findAll(linhas.get(linha), new TypeMatcher(JLabel.class)).stream()
                .sorted(Comparator.comparingInt(Component::getX)).map(c -> ((JLabel) c).getText()).collect(Collectors.toList()));
    }

    private String textos(Container raiz) {
        // Runs on the event thread and joins every label text under raiz with line breaks.
        return GuiActionRunner.execute(() -> robot.finder().findAll(raiz, new TypeMatcher(JLabel.class)).stream()
                .map(c -> ((JLabel) c).getText()).collect(Collectors.joining("\n")));
    }

    private JTextComponentFixture campo(int ordem) { //campos de nome e matrícula, da esquerda para a direita
        // Sorting by x gives the name field index 0 and the registration field index 1, because
        // they lie side by side in that order.
        List<Component> campos = new ArrayList<>(robot.finder().findAll(janela.target(), new TypeMatcher(JTextField.class)));
        campos.sort(Comparator.comparingInt(Component::getX));
        return new JTextComponentFixture(robot, (JTextField) campos.get(ordem));
    }

    private JTextComponentFixture nome() {
        return campo(0);
    }

    private JTextComponentFixture matricula() {
        return campo(1);
    }

    private JMenu menu(String dica) { //os menus só têm ícone: acha pela dica
        // find throws if no menu, or more than one, carries the tooltip.
        return robot.finder().find(janela.target(), new GenericTypeMatcher<JMenu>(JMenu.class) {
            @Override
            protected boolean isMatching(JMenu menu) {
                return dica.equals(menu.getToolTipText());
            }
        });
    }

    private JFileChooserFixture escolha() {
        JFileChooserFixture escolha = JFileChooserFinder.findFileChooser().withTimeout(5000).using(robot);
        fixa(SwingUtilities.getWindowAncestor(escolha.target()));
        return escolha;
    }

    private void escolheArquivo(String nome) {
        JFileChooserFixture escolha = escolha();
        // The chooser is pointed at the temporary folder, so a bare name like "ana" is saved
        // there.
        escolha.setCurrentDirectory(pasta.toFile());
        escolha.fileNameTextBox().setText(nome);
        escolha.approve();
    }

    private void esperaTotal(String total) { //o timer soma a cada meio segundo
        JLabel rotulo = janela.label(new GenericTypeMatcher<JLabel>(JLabel.class) {
            @Override
            protected boolean isMatching(JLabel label) {
                // String.valueOf turns a null text into "null", which fails the prefix test
                // instead of throwing.
                return String.valueOf(label.getText()).startsWith("Total = ");
            }
        }).target();
        // Reads the label on the event thread every poll and fails with the expected total as the
        // message after 5 seconds.
        Pause.pause(new Condition(total) {
            @Override
            public boolean test() {
                return total.equals(GuiActionRunner.execute(rotulo::getText));
            }
        }, 5000);
    }
}
