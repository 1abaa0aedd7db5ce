/*
 * Carries the four results of Impostos.RetornaPensao, in constructor order: pension, INSS, IR and
 * net pay. The net is gross minus the other three.
 */
package br.cap.sistemas.contastrabalhistas.classes;

public class ItemsPensao {

    private Double Pensao;
    private Double Inss;
    private Double Ir;
    private Double Liquido;


    /**
     * Leaves all four fields null until they are set.
     */
    public ItemsPensao(){}

    public ItemsPensao(Double pensao, Double inss, Double ir, Double liquido) {
        Pensao = pensao;
        Inss = inss;
        Ir = ir;
        Liquido = liquido;
    }

    public Double getPensao() {
        return Pensao;
    }

    public void setPensao(Double pensao) {
        Pensao = pensao;
    }

    public Double getInss() {
        return Inss;
    }

    public void setInss(Double inss) {
        Inss = inss;
    }


    public Double getIr() {
        return Ir;
    }

    public void setIr(Double ir) {
        Ir = ir;
    }

    public Double getLiquido() {
        return Liquido;
    }

    public void setLiquido(Double liquido) {
        Liquido = liquido;
    }
}
