/*
 * Computes Brazilian payroll deductions: INSS by salary band, IRRF on monthly income and on PLR,
 * and net pay after a pension taken as a percentage of pay. Every rate, band limit and deduction
 * is a static field read at call time, so a setter changes the result of every later call in the
 * process. calculaInss feeds calculaIrrf. RetornaPensao uses both: it settles the IR band and the
 * pension together by iteration, then calls calculaIrrf with the final pension and returns
 * pension, INSS, IR and net in an ItemsPensao.
 */
package br.cap.sistemas.contastrabalhistas.classes;

public class Impostos {

    private final  String TAG = getClass().getName();

    /**
     * Exposed only through its getter and setter; no calculation in this class reads it.
     */
    private static Double SalarioMinimo = 1039d;
    /**
     * INSS band ceilings; they must rise in order, because each test below checks the range
     * between two neighbours and leaves result unchanged when the salary is outside it.
     */
    private static Double InssFaixa1 = 1830.29d;            //alíquota 7,5%
    private static Double InssFaixa2 = 2089.60d;            //alíquota 9,0%
    private static Double InssFaixa3 = 3134.40d;            //alíquota 12,0%
    private static Double InssFaixa4 = 6101.06d;             //alíquota 14
    /**
     * Rates are kept in percent and divided by 100 where they are applied.
     */
    private static Double InssPerc1 = 7.5d;
    private static Double InssPerc2 = 9.0d;
    private static Double InssPerc3 = 12.0d;
    private static Double InssPerc4 = 14.0d;
    private static Double baseTeto  = 854.15d;           // 14% de InssFaixa4

    /**
     * Monthly IRRF bands: a base up to irpfFaixa0 pays nothing, and above it the tax is base ×
     * rate − the deduction of the band the base falls in.
     */
    private static Double irpfFaixa0 = 1903.98d;
    private static Double irpfFaixa1 = 2826.66d;
    private static Double irpfFaixa2 = 3751.05d;
    private static Double irpfFaixa3 = 4664.68d;
    /**
     * Each deduction makes the tax meet the band below at the limit; for example 1903.98 × 7.5% −
     * 142.80 ≈ 0, and 2826.66 gives 69.20 under both the 7.5% and the 15% formulas.
     */
    private static Double irpfDeduz1 = 142.80d;
    private static Double irpfDeduz2 = 354.80d;
    private static Double irpfDeduz3 = 636.13d;
    private static Double irpfDeduz4 = 869.36d;

    private static Double irpfPerc1 = 7.5d;
    private static Double irpfPerc2 = 15.0d;
    private static Double irpfPerc3 = 22.5d;
    private static Double irpfPerc4 = 27.5d;

    // IRPF - Plr
    private static Double irpfFaixa0plr = 6677.55d;
    /**
     * PLR uses its own, wider limits and deductions with the same percentages; amounts up to
     * irpfFaixa0plr are exempt.
     */
    private static Double irpfFaixa1plr = 9922.28d;
    private static Double irpfFaixa2plr = 13167d;
    private static Double irpfFaixa3plr = 16380.38d;
    private static Double irpfDeduz1plr = 500.82d;
    private static Double irpfDeduz2plr = 1244.99d;
    private static Double irpfDeduz3plr = 2232.51d;
    private static Double irpfDeduz4plr = 3051.53d;

    private static Double irpfPerc1plr = 7.5d;
    private static Double irpfPerc2plr = 15.0d;
    private static Double irpfPerc3plr = 22.5d;
    private static Double irpfPerc4plr = 27.5d;

    /**
     * Fixed deduction per dependent; for example, 2 dependents lower the IR base by 379.18.
     */
    private static Double irpfDependente = 189.59d;


    /**
     * Returns the INSS rate in percent for the salary's band, for example 12.0 for 3000.00.
     */
    public static Double faixasInss(Double salario){
        Double result = 0d;

        // Each test replaces result only when its range matches; with ascending limits the ranges
        // do not overlap, so exactly one of them applies.
        result = salario <= InssFaixa1        ? InssPerc1 : result;

        result = salario > InssFaixa1 && salario<=InssFaixa2   ? InssPerc2 : result ;
        result = salario > InssFaixa2 && salario<=InssFaixa3   ? InssPerc3 : result ;
        result = salario > InssFaixa3 && salario<=InssFaixa4   ? InssPerc4 : result ;

        // Acima da Base Teto
        result = salario > InssFaixa4     ?  baseTeto : result;

        return result;
    }

    /**
     * Label for the band: "Isento" up to InssFaixa1, then the whole-number rate, e.g. "9%", then
     * "Teto" above InssFaixa4. intValue truncates any fractional rate.
     */
    public static  String faixasInssString(Double salario){
        String result = "";

        result = salario <= InssFaixa1        ? "Isento" : "";

        result = salario > InssFaixa1 && salario<=InssFaixa2   ? String.valueOf(InssPerc2.intValue()) + "%" : result ;
        result = salario > InssFaixa2 && salario<=InssFaixa3   ? String.valueOf(InssPerc3.intValue())  + "%" : result ;
        result = salario > InssFaixa3 && salario<=InssFaixa4   ? String.valueOf(InssPerc4.intValue())  + "%" : result ;


        // Acima da Base Teto
        result = salario > InssFaixa4     ?  "Teto" : result;

        return result;
    }


    /**
     * INSS applies one flat rate to the whole salary. Example: 2000.00 lies between 1830.29 and
     * 2089.60, so 2000 × 9% = 180.00. Above InssFaixa4 the result is the fixed baseTeto, 854.15,
     * the 14% of InssFaixa4 itself, so the deduction never drops as the salary rises.
     */
    public static Double calculaInss(Double salario){

        Double result = 0d;

        result = salario <= InssFaixa1        ? (salario * ( InssPerc1 / 100)) : result;

        // Faixas considerada a partir daqui ...
        result = salario > InssFaixa1 && salario<=InssFaixa2   ? (salario * ( InssPerc2 / 100)) : result ;
        result = salario > InssFaixa2 && salario<=InssFaixa3   ? (salario * ( InssPerc3 / 100)) : result ;
        result = salario > InssFaixa3 && salario<=InssFaixa4   ? (salario * ( InssPerc4 / 100)) : result ;

        // Acima da Base Teto
        result = salario > InssFaixa4     ?  baseTeto : result;


        return  result;
    }

    /**
     *  Calcula IRPF
     */
    public static Double calculaIrrf(Double salarioBruto, Double valorINSS, Double deducaoDependentes, Double valorPensao){

        Double result = 0d;

        Double base = (salarioBruto - valorINSS - deducaoDependentes - valorPensao );

        //soma IRPF - I
        result = base > irpfFaixa0 && base<=irpfFaixa1   ? ((base * (irpfPerc1 / 100)) - irpfDeduz1 )  : result ;
        result = base > irpfFaixa1 && base<=irpfFaixa2   ? ((base * (irpfPerc2 / 100)) - irpfDeduz2 )  : result ;
        result = base > irpfFaixa2 && base<=irpfFaixa3   ? ((base * (irpfPerc3 / 100)) - irpfDeduz3 )  : result ;
        result = base > irpfFaixa3                      ? ((base * (irpfPerc4 / 100)) - irpfDeduz4 )  : result ;

        return  result;
    }

    /**
     * Taxes the PLR amount alone, with no INSS or dependent deduction. Example: 10000.00 lies
     * between 9922.28 and 13167, so the tax is 10000 × 15% − 1244.99 = 255.01; any amount up to
     * 6677.55 gives 0.
     */
    public static Double calculaIrrfPlr(Double valorPlr){

        Double result = 0d;

        // soma IRPF - Plr
        result = valorPlr > irpfFaixa0plr && valorPlr<=irpfFaixa1plr   ? ( (valorPlr * (irpfPerc1plr / 100 )) - irpfDeduz1plr )  : result ;
        result = valorPlr > irpfFaixa1plr && valorPlr<=irpfFaixa2plr   ? ( (valorPlr * (irpfPerc2plr / 100 )) - irpfDeduz2plr )  : result ;
        result = valorPlr > irpfFaixa2plr && valorPlr<=irpfFaixa3plr   ? ( (valorPlr * (irpfPerc3plr / 100 )) - irpfDeduz3plr )  : result ;
        result = valorPlr > irpfFaixa3plr                             ? ( (valorPlr * (irpfPerc4plr / 100 )) - irpfDeduz4plr )  : result ;


        // TODO Falta adicionar dedução dos dependentes no IRPF PLR

        return  result;
    }

    /**
     * Irrf sem Outros Descontos
     * @param SalarioBruto
     * @return  Pensao,Inss, Irrf e Liquido
     */
    public static ItemsPensao RetornaPensao(Double SalarioBruto,  Double PensaoPercent, Integer Dependentes) {

        Double valorINSS;
        Double valorIRRF;


        Double AliqIrpf = 0d;
        Double DeduzIrpf = 0d;
        Double Pensao = 0d;
        Double DeducaoDependentes =0d;

        valorINSS = calculaInss(SalarioBruto);

        // This base already subtracts dependents but not the pension. The IR bracket below is
        // chosen from it, then again from it less the pension, until the bracket stays the same.
        Double SalarioParaIr = (SalarioBruto-(Dependentes*(Impostos.getIrpfDependente())) - valorINSS);


        // Holds the same amount already taken out of SalarioParaIr; it stays separate because the
        // pension formula and calculaIrrf take it as an argument. With 0 dependents it stays 0.
        if (Dependentes != 0){
            DeducaoDependentes = Dependentes * (Impostos.getIrpfDependente());
        }

        // Acha faixa do IR
        Double BaseSemPensao = SalarioParaIr;
        Double AliqAnterior;
        // Stops when a pass picks the same rate as the pass before. AliqIrpf starts at 0, so a
        // base that is exempt on the first pass ends the loop at once, with pension = (gross −
        // INSS) × percentage.
        do {
            AliqAnterior = AliqIrpf;
            // Reset so that a base below every band leaves both rate and deduction at 0.
            AliqIrpf = 0d;
            DeduzIrpf = 0d;

            // Uses the same bands as calculaIrrf, but stores the rate as a fraction, such as
            // 0.075, ready for the pension formula.
            AliqIrpf  = ((SalarioParaIr > Impostos.getIrpfFaixa0()) && (SalarioParaIr <= Impostos.getIrpfFaixa1())) ?
                        ((Impostos.getIrpfPerc1()/100))  : AliqIrpf;
            DeduzIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa0()) && (SalarioParaIr <= Impostos.getIrpfFaixa1())) ?
                         Impostos.getIrpfDeduz1() : DeduzIrpf;

            AliqIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa1()) && (SalarioParaIr <= Impostos.getIrpfFaixa2())) ?
                         (Impostos.getIrpfPerc2()/100) : AliqIrpf;

            DeduzIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa1()) && (SalarioParaIr <= Impostos.getIrpfFaixa2())) ?
                        Impostos.getIrpfDeduz2() : DeduzIrpf;

            AliqIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa2()) && (SalarioParaIr <= Impostos.getIrpfFaixa3())) ?
                        (Impostos.getIrpfPerc3()/100) : AliqIrpf;

            DeduzIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa2()) && (SalarioParaIr <= Impostos.getIrpfFaixa3())) ?
                        Impostos.getIrpfDeduz3() : DeduzIrpf;

            AliqIrpf = (SalarioParaIr > Impostos.getIrpfFaixa3()) ?
                         (Impostos.getIrpfPerc4()/100) : AliqIrpf;

            DeduzIrpf = (SalarioParaIr > Impostos.getIrpfFaixa3()) ?
                          Impostos.getIrpfDeduz4() : DeduzIrpf;


            // The pension lowers the IR base, and the IR lowers the net the pension is taken from.
            // Solving P = p × (B − INSS − (a × (B − INSS − D − P) − d)) for P gives this closed form,
            // where p is the percentage, a the rate, d the deduction and D the dependents. Example: B
            // 3000, INSS 360, D 0, a 7.5%, d 142.80, p 30% gives P = 775.44 / 0.9775 ≈ 793.29; the
            // base 2640 − 793.29 is exempt, so the next pass gives P = 30% × 2640 = 792.00 and stops.
            Pensao = ( (SalarioBruto - valorINSS - ( AliqIrpf * (SalarioBruto - valorINSS - DeducaoDependentes))  + DeduzIrpf)
                       * (PensaoPercent/100) ) / ( 1 - ( AliqIrpf * (PensaoPercent/100)) );
            SalarioParaIr = BaseSemPensao - Pensao;
        } while (!AliqIrpf.equals(AliqAnterior));

        // IR is worked out again from the final pension rather than taken from the loop's rate and
        // deduction.
        valorIRRF = calculaIrrf(SalarioBruto,valorINSS,DeducaoDependentes,  Pensao);



        Double valorLiquido = SalarioBruto  - (valorINSS +  valorIRRF + Pensao);

        return new ItemsPensao( Pensao,valorINSS,valorIRRF,valorLiquido );

    }


    /**
     * Works like the three-argument version, but OutrosDescontos also lowers the IR base, and the
     * returned pension includes it, so the net drops by it too. With OutrosDescontos 0 both
     * versions give the same figures.
     */
    public static ItemsPensao RetornaPensao(Double SalarioBruto,  Double PensaoPercent, Integer Dependentes, Double OutrosDescontos) {

        Double valorINSS;
        Double valorIRRF;


        Double AliqIrpf = 0d;
        Double DeduzIrpf = 0d;
        Double Pensao = 0d;
        Double DeducaoDependentes =0d;

        valorINSS = calculaInss(SalarioBruto);

        // The other deductions lower the base used to pick the bracket, and so does the pension, as above.
        Double SalarioParaIr = (SalarioBruto-(Dependentes*(Impostos.getIrpfDependente())) - valorINSS - OutrosDescontos);

        if (Dependentes != 0){
          DeducaoDependentes = Dependentes * (Impostos.getIrpfDependente());
        }

        // Acha faixa do IR
        Double BaseSemPensao = SalarioParaIr;
        Double AliqAnterior;
        do {
            AliqAnterior = AliqIrpf;
            AliqIrpf = 0d;
            DeduzIrpf = 0d;

            AliqIrpf  = ((SalarioParaIr > Impostos.getIrpfFaixa0()) && (SalarioParaIr <= Impostos.getIrpfFaixa1())) ?
                    (  Impostos.getIrpfPerc1() / 100 ) : AliqIrpf;

            DeduzIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa0()) && (SalarioParaIr <= Impostos.getIrpfFaixa1())) ?
                    Impostos.getIrpfDeduz1() : DeduzIrpf;

            AliqIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa1()) && (SalarioParaIr <= Impostos.getIrpfFaixa2())) ?
                    (Impostos.getIrpfPerc2() / 100): AliqIrpf;

            DeduzIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa1()) && (SalarioParaIr <= Impostos.getIrpfFaixa2())) ?
                    Impostos.getIrpfDeduz2() : DeduzIrpf;

            AliqIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa2()) && (SalarioParaIr <= Impostos.getIrpfFaixa3())) ?
                    (Impostos.getIrpfPerc3() / 100): AliqIrpf;

            DeduzIrpf = ((SalarioParaIr > Impostos.getIrpfFaixa2()) && (SalarioParaIr <= Impostos.getIrpfFaixa3())) ?
                    Impostos.getIrpfDeduz3() : DeduzIrpf;

            AliqIrpf = (SalarioParaIr > Impostos.getIrpfFaixa3()) ?
                    (Impostos.getIrpfPerc4() / 100)  : AliqIrpf;

            DeduzIrpf = (SalarioParaIr > Impostos.getIrpfFaixa3()) ?
                    Impostos.getIrpfDeduz4() : DeduzIrpf;


            // OutrosDescontos is added after the closed form, so it is not scaled by the
            // percentage; the next step takes it back out, so the base drops by it only once,
            // through BaseSemPensao.
            Pensao = (( SalarioBruto
                       - valorINSS
                       - ( AliqIrpf * ((SalarioBruto - valorINSS) - DeducaoDependentes))  + DeduzIrpf)
                    * (PensaoPercent/100) ) / (1 - (AliqIrpf * (PensaoPercent/100)))
                     + OutrosDescontos;
            SalarioParaIr = BaseSemPensao - (Pensao - OutrosDescontos);
        } while (!AliqIrpf.equals(AliqAnterior));


        // The pension passed here includes OutrosDescontos, so calculaIrrf takes both out of the
        // IR base.
        valorIRRF = calculaIrrf(SalarioBruto,valorINSS,DeducaoDependentes, Pensao);

        // Valor líquido
        Double valorLiquido = SalarioBruto  - (valorINSS+ valorIRRF +  Pensao );

        return new ItemsPensao( Pensao,valorINSS,valorIRRF,valorLiquido );

    }


    // Getters and Setters
    public static Double getSalarioMinimo() {
        return SalarioMinimo;
    }

    public static Double getInssFaixa1() {
        return InssFaixa1;
    }

    public static Double getInssFaixa2() {
        return InssFaixa2;
    }

    public static Double getInssFaixa3() {
        return InssFaixa3;
    }

    public static Double getInssFaixa4() {
        return InssFaixa4;
    }

    public static Double getInssPerc1() {
        return InssPerc1;
    }

    public static Double getInssPerc2() {
        return InssPerc2;
    }

    public static Double getInssPerc3() {
        return InssPerc3;
    }

    public static Double getInssPerc4() {
        return InssPerc4;
    }

    public static Double getBaseTeto() {
        return baseTeto;
    }

    public static Double getIrpfFaixa0() {
        return irpfFaixa0;
    }

    public static Double getIrpfFaixa1() {
        return irpfFaixa1;
    }

    public static Double getIrpfFaixa2() {
        return irpfFaixa2;
    }

    public static Double getIrpfFaixa3() {
        return irpfFaixa3;
    }

    public static Double getIrpfDeduz1() {
        return irpfDeduz1;
    }

    public static Double getIrpfDeduz2() {
        return irpfDeduz2;
    }

    public static Double getIrpfDeduz3() {
        return irpfDeduz3;
    }

    public static Double getIrpfDeduz4() {
        return irpfDeduz4;
    }

    public static Double getIrpfPerc1() {
        return irpfPerc1;
    }

    public static Double getIrpfPerc2() {
        return irpfPerc2;
    }

    public static Double getIrpfPerc3() {
        return irpfPerc3;
    }

    public static Double getIrpfPerc4() {
        return irpfPerc4;
    }

    public static Double getIrpfFaixa0plr() {
        return irpfFaixa0plr;
    }

    public static Double getIrpfFaixa1plr() {
        return irpfFaixa1plr;
    }

    public static Double getIrpfFaixa2plr() {
        return irpfFaixa2plr;
    }

    public static Double getIrpfFaixa3plr() {
        return irpfFaixa3plr;
    }

    public static Double getIrpfDeduz1plr() {
        return irpfDeduz1plr;
    }

    public static Double getIrpfDeduz2plr() {
        return irpfDeduz2plr;
    }

    public static Double getIrpfDeduz3plr() {
        return irpfDeduz3plr;
    }

    public static Double getIrpfDeduz4plr() {
        return irpfDeduz4plr;
    }

    public static Double getIrpfPerc1plr() {
        return irpfPerc1plr;
    }

    public static Double getIrpfPerc2plr() {
        return irpfPerc2plr;
    }

    public static Double getIrpfPerc3plr() {
        return irpfPerc3plr;
    }

    public static Double getIrpfPerc4plr() {
        return irpfPerc4plr;
    }

    public static Double  getIrpfDependente() { return  irpfDependente; }

    /**
     * Setters overwrite the shared values without checks; band limits must stay in ascending order
     * for the range tests to pick a single band.
     */
    public static void setSalarioMinimo(Double salarioMinimo) {
        SalarioMinimo = salarioMinimo;
    }

    public static void setInssFaixa1(Double inssFaixa1) {
        InssFaixa1 = inssFaixa1;
    }

    public static void setInssFaixa2(Double inssFaixa2) {
        InssFaixa2 = inssFaixa2;
    }

    public static void setInssFaixa3(Double inssFaixa3) {
        InssFaixa3 = inssFaixa3;
    }

    public static void setInssPerc1(Double inssPerc1) {
        InssPerc1 = inssPerc1;
    }

    public static void setInssPerc2(Double inssPerc2) {
        InssPerc2 = inssPerc2;
    }

    public static void setInssPerc3(Double inssPerc3) {
        InssPerc3 = inssPerc3;
    }

    public static void setBaseTeto(Double baseTeto) {
        Impostos.baseTeto = baseTeto;
    }

    public static void setIrpfFaixa0(Double irpfFaixa0) {
        Impostos.irpfFaixa0 = irpfFaixa0;
    }

    public static void setIrpfFaixa1(Double irpfFaixa1) {
        Impostos.irpfFaixa1 = irpfFaixa1;
    }

    public static void setIrpfFaixa2(Double irpfFaixa2) {
        Impostos.irpfFaixa2 = irpfFaixa2;
    }

    public static void setIrpfFaixa3(Double irpfFaixa3) {
        Impostos.irpfFaixa3 = irpfFaixa3;
    }

    public static void setIrpfDeduz1(Double irpfDeduz1) {
        Impostos.irpfDeduz1 = irpfDeduz1;
    }

    public static void setIrpfDeduz2(Double irpfDeduz2) {
        Impostos.irpfDeduz2 = irpfDeduz2;
    }

    public static void setIrpfDeduz3(Double irpfDeduz3) {
        Impostos.irpfDeduz3 = irpfDeduz3;
    }

    public static void setIrpfDeduz4(Double irpfDeduz4) {
        Impostos.irpfDeduz4 = irpfDeduz4;
    }

    public static void setIrpfPerc1(Double irpfPerc1) {
        Impostos.irpfPerc1 = irpfPerc1;
    }

    public static void setIrpfPerc2(Double irpfPerc2) {
        Impostos.irpfPerc2 = irpfPerc2;
    }

    public static void setIrpfPerc3(Double irpfPerc3) {
        Impostos.irpfPerc3 = irpfPerc3;
    }

    public static void setIrpfPerc4(Double irpfPerc4) {
        Impostos.irpfPerc4 = irpfPerc4;
    }

    public static void setIrpfDependente(Double irpfDependente) { Impostos.irpfDependente = irpfDependente; }

}
