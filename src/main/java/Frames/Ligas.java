package Frames;

/*Janela modal das ligas acadêmicas: a liga, as horas de aulas e as horas de campanha*/
public class Ligas extends NEH {

    public Ligas() {
        setTitle("Ligas acadêmicas");
    }

    public void initThis(int qnt, Object[] eventos, String[][] horas2) { //os números são conferidos por quem chama
        String[][] valores = new String[qnt][3];
        for (int k = 0; k < qnt; k++) {
            // Leagues past the end of horas2 get no hours, so their two fields open blank instead
            // of throwing.
            Object[] horas = k < horas2.length ? horas2[k] : new String[0];
            valores[k][0] = Valor(eventos, k);
            valores[k][1] = Valor(horas, 0);
            valores[k][2] = Valor(horas, 1);
        }
        // false leaves Aulas and Campanha unchecked when Confirmar is pressed.
        initCampos(new String[]{"Liga", "Aulas", "Campanha"}, valores, false);
    }

    public String[][] getHoras2() { //[0] aulas, [1] campanha
        String[][] horas2 = new String[Campos.length][];
        for (int k = 0; k < Campos.length; k++) {
            // Same order initThis reads, horas[0] then horas[1], so a save and reload keeps aulas
            // and campanha apart.
            horas2[k] = new String[]{Campos[k][1].getText(), Campos[k][2].getText()};
        }
        return horas2;
    }
}
