/*
 * Computes a labor-contract termination settlement and fills a result screen with it, taking every
 * input from the launching Intent's extras. onCreate reads the extras, binds the views through
 * vinculaVariaveisForm and applies the adjustments all termination reasons share: overtime,
 * absences, transport voucher, insalubridade and night bonus. It then dispatches on
 * idMotivoRescisao to funcRescTipo1 to funcRescTipo4, or to inline blocks for reasons 5 to 7.
 * Every step reads and overwrites the same instance fields, chiefly SalarioDeContribuicao,
 * SalarioBaseInformado and the running totals, so the order of steps in onCreate is part of the
 * calculation. Tax amounts come from Impostos, and with payroll pension Impostos.RetornaPensao
 * supplies the pension together with the tax values the code uses in their place.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.classes.Impostos;
import br.cap.sistemas.contastrabalhistas.classes.ItemsPensao;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Years;

/**
 * All results are computed once in onCreate from the launching Intent, and no method recomputes
 * them later. A recreated activity therefore runs the whole calculation again from the same
 * extras, with every field back at its declared value.
 */
public class RescisaoCalculo extends ActivityBase {

	/**
	 * The log tag is the runtime class name from getClass().getName().
	 */
	private final String TAG = this.getClass().getName();

	/**
	 * VALORES PASSADOS DA ACTIVITY ANTERIOR
	 */
	// Motivo da Rescisao
	private String txtMotivoRescisao = "", idMotivoRescisao = "";

	// Motivo Aviso Previo
	private String txtMotivoRescisaoAviso = "", idMotivoRescisaoAviso = "";

	// Datas
	private String vlDataInicial = "", vlDataFinal = "", vlDataFimContrato = "";

	// Pensao
	private String vlPercentualPensao = "";

	// Dados Adicionais
	private String vlad13FeriasValor = "";
	/**
	 * Read only when tbValeTransporte is set, and then parsed with Double.valueOf. That parse
	 * needs a dot as decimal separator ("7.50", not "7,50") and fails on an empty or missing
	 * value.
	 */
	private String vlTransporteDiario;
	/**
	 * Parsed as a whole number after trim when tbAdicionalNoturno is set. No isEmpty check comes
	 * before this parse, unlike the overtime and absence counts, so an empty value raises
	 * NumberFormatException.
	 */
	private String QtdHorasNoturnas;
	/**
	 * Only "1", "2" and "3" select a rate: 10, 20 and 40 percent of Impostos.getSalarioMinimo. Any
	 * other non-empty value gives 0 percent and still shows the row.
	 */
	private String tFaixaInsalubridade;
	/**
	 * This field and the two below hold whole overtime hours for the 50%, 80% and 100% premiums.
	 * An empty string means no hours of that kind, and a value with decimals makes Integer.valueOf
	 * throw.
	 */
	private String QtdHorasExtras50;
	private String QtdHorasExtras80;
	private String QtdHorasExtras100;
	/**
	 * Whole days of absence. Each day is charged at SalarioPorDia as computed from the real length
	 * of the termination month.
	 */
	private String QtdDiasDeFalta;
	/**
	 * Whole late hours. Each hour is charged at ValorHoraNormal.
	 */
	private String QtdHorasEmAtraso;

	// Entradas
	private String vlUltimoSalario;

	// Flags
	private Boolean tbFeriasVencidas = false, tbFGTSCalcula = false;
	/**
	 * Filled from getBooleanExtra with false as default, so a flag the previous screen did not
	 * send behaves as unchecked. When cbResNoPrazo is false, types 1, 2 and 4 add the Art. 477
	 * credit.
	 */
	private Boolean cbResNoPrazo = false, cbPensaoFolha = false, cbad13Ferias = false, tbValeTransporte = false,
			tbAdicionalNoturno = false, tbAdicionalInsalubridade = false, tbHorasExtras = false, tbTemFaltas = false;

	/**
	 * VARIAVEIS GLOBAIS
	 */
	// Campos
	private TextView dtAdmissao, dtAfastamento, mtAfastamento, vlSalarioBase, avPrevio, feriasVencidas;

	// Variaveis da conta
	private Double Salario13Inss, Salario13Indenizado, Salario13IndenizadoInss, Salario13Irrf, SalarioFeriasInss,
			SalarioFeriasIrrf, SalarioFeriasUmTercoInss, SalarioFeriasVencidas, SalarioFeriasInssVencidas,
			SalarioFeriasIrrfVencidas, SalarioFeriasUmTercoVencidas, ValorInss, ValorIrrf, ValorPensao,
			SalarioIndelizacao;
	/**
	 * SalarioDeContribuicao is the tax base. It starts as the last salary, gains insalubridade in
	 * onCreate, and inside each type is prorated by day, has overtime and night bonus added and
	 * has absences removed. SalarioBaseInformado is the last salary plus overtime minus absences
	 * and is never prorated. It is the base for the thirteenth, vacation, notice and the Art. 477
	 * credit.
	 */
	private Double Salario13, SalarioFerias, SalarioFeriasUmTerco, SalarioBaseInformado, SalarioDeAvisoPrevio;
	/**
	 * PercentualPensao stays 0.00 unless the reason is 1, 2 or 4 with payroll pension.
	 * ValorLiquido and the Total fields are running sums: each type that uses them either resets
	 * them to zero or assigns them outright before adding its blocks.
	 */
	private Double PercentualPensao = 0.00, ValorLiquido = 0.00, TotalDeVencimentos, TotalDeDescontos, TotalDePensao;
	/**
	 * SalarioPorDia is computed twice. onCreate derives it from the real month length, and
	 * absences use that value. Each type then recomputes it from the length capped at 30, for
	 * proration and, in reasons 5 and 6, for the contract-break amount.
	 */
	private Double SalarioBaseIrpf, SalarioDeContribuicao, SalarioPorDia, ValorDescontoHora, ValorDescontoDia,
			ValorTotalDescontoFalta;
	/**
	 * ValorHoraNormal is SalarioPorDia over 8 hours. The three overtime values are already
	 * multiplied by their hour counts and premiums, and ValorTotalHoraExtra is their sum.
	 */
	private Double ValorHoraNormal, ValorHoraExtra50, ValorHoraExtra80, ValorHoraExtra100, ValorTotalHoraExtra;
	/**
	 * Each holds 0.0 when its option is off, so the types can add or subtract these fields
	 * unconditionally.
	 */
	private Double VtDescontoDoSalario, ValorAdInsalubridade, ValorAdNoturno;
	/**
	 * Hours in the month for the night-bonus hourly rate: 8 times the termination month's length,
	 * capped at 30 days.
	 */
	private Integer HorasTrabalhadas;
	/**
	 * Never changed in this class, so every RetornaPensao call passes zero dependents.
	 */
	private Integer NumDependentes = 0;
	/**
	 * Set only by funcRescTipo2 when the notice is "indenizado": one twelfth of
	 * SalarioBaseInformado plus its third, both with zero INSS.
	 */
	private Double SalarioFeriasIndenizadas, SalarioFeriasIndenizadasUmTerco, SalarioFeriasIndenizadasInss,
			SalarioFeriasIndenizadasUmTercoInss;

	/* Calendar datatime */
	private Calendar cal;
	/**
	 * gc serves only the isLeapYear checks on the termination year. cal is repositioned on the
	 * termination date in onCreate and then read for that month's length.
	 */
	private GregorianCalendar gc;

	/* Datas do contrato */
	private LocalDate dataInicio, dataFim, dataAtual, dataInicioFerias, dataInicioFeriasTempo1, dataInicioFeriasTempo2;

	/* AdMob */
	private AdView adView;

	/**
	 * Built once in onCreate and loaded into the adView banner. No part of the calculation reads
	 * it.
	 */
	private AdRequest adRequest;

	/* Formato de Numeros saida */
	private DecimalFormat df;
	/**
	 * dfUs gives the US form "1,234.56" that the ","/"." swaps turn into "1.234,56", whatever the
	 * device locale is.
	 */
	private DecimalFormat dfUs;

	// Label de Decimo Terceiro
	private String Label13;
	/**
	 * Label13 and LabelFerias hold fraction text such as " (5/12) ", which precedes the amount in
	 * the thirteenth and proportional-vacation rows. Type 3 sets both to empty strings.
	 */
	private String LabelFerias;

	// Objetos
	private ItemsPensao item;

	/* Mostrar resultados */
	private TextView vlSalarioContribuicao, totalSalario, decimoTerceiro, totalDecimoTerceiro, inssSobreDecimoTerceiro,
			irSobreDecimoTerceiro, decimoTerceiroIndenizado, feriasIndenizadas_ly3, umtercodeFeriasIndenizadas_ly3,
			feriasIndenizadas_ly1, umtercodeFeriasIndenizadas_ly1, totalDeVencimentos, valorpensao2, valordesconto13,
			valorcredito477multa, vlNumeroMeses, vlValorFGTSMes, vlValorFGTSMulta, vlValorFGTSTotal, vlAdcionalNoturno,
			vlAdicionalInsalubridade, vlSaldoFGTS, vlSerPago, inssSobreSalarios, irSobreSalarios, totalDeDescontos;
	/**
	 * Fields ending in _ly1, _ly2 or _ly3 belong to alternative vacation panels. In funcRescTipo2,
	 * _ly1 is used with indemnified notice and overdue vacation, _ly3 with indemnified notice and
	 * no overdue vacation, and _ly2 when neither applies. Names without a suffix serve the
	 * overdue-vacation panel.
	 */
	private TextView totalDeDesconto, totalLiquido, totalOutrosDescontos, feriasProporcionais, feriasProporcionais_ly2,
			feriasProporcionais_ly1, feriasProporcionais_ly3, vlAvisoIndenizado, ttOutrosDescontos, vlQuebraDeContrato,
			ttOutrosVencimentos, vlSalarioAviso, totalDeFerias, totalDeFerias_ly1, totalDeFerias_ly2, totalDeFerias_ly3,
			umtercodeFerias, umtercodeFerias_ly1, umtercodeFerias_ly2, umtercodeFerias_ly3, inssSobreFerias,
			inssSobreFerias_ly1, inssSobreFerias_ly2, inssSobreFerias_ly3, inssSobreFeriasVencidas,
			inssSobreFeriasVencidas_ly1, irSobreFerias, irSobreFerias_ly1, irSobreFerias_ly2, irSobreFerias_ly3,
			valorTotalHorasExtras, vlHorasExtras100, vlHorasExtras80, vlHorasExtras50, vlDescontoHorasDeAtraso,
			vlDescontoFaltaDias, txtFaltaDias, txtHorasDeAtraso, valorTotalDescontoFaltas, vlDescontoSalario;
	private TextView totalDeDescontosSobreFerias, vlferiasVencidas, totalDeDescontosSobreFerias_ly2,
			totalDeDescontosSobreFerias_ly3, totalDeDescontosSobreFerias_ly1;
	/**
	 * Pension rows, one per vacation panel. A type shows only the row belonging to the panel it
	 * fills.
	 */
	private TextView vlPensaoFerias, vlPensaoFerias_ly1, vlPensaoFerias_ly2, vlPensaoFerias_ly3;
	private TextView totalDeDescontosSobreDecimoTerceiro, vlPensaoDecimoTerceiro;
	private TextView vlPensaoSalario;
	private TextView umtercodeFeriasVencidas_ly1, vlferiasVencidas_ly1;
	private TextView umtercodeFeriasVencidas;

	// Pensao Linear Layout
	private LinearLayout lyPensao2;
	/**
	 * These pension layouts all start hidden in onCreate. Only types 1, 2 and 4 make them visible,
	 * and only when cbPensaoFolha is set.
	 */
	private LinearLayout lyPensaoSalarios;
	private LinearLayout lyPensaoDecimoTerceiro;
	private LinearLayout lyPensaoFerias, lyPensaoFerias_ly1, lyPensaoFerias_ly2, lyPensaoFerias_ly3;
	private LinearLayout lyDescontoAdDec13;
	private LinearLayout lyMultaForaDoPraso;

	/**
	 * The shared steps in onCreate show or hide these layouts according to their flags.
	 * ly_feriasvencidas is the header row that reads "Sim" when overdue vacation is flagged.
	 */
	private LinearLayout lyAdicionalNoturno, lyAdicionalNoturno2, ly_feriasvencidas, lyAdicionalInsalubridade;
	private LinearLayout lyHorasExtras50, lyHorasExtras80, lyHorasExtras100, ly_valortotalhoraextra, lyDescontoHoras, lyDescontoDiasDeFalta,
			ly_valortotaldescontofaltas;

	/**
	 * Builds the whole result screen in one pass. The shared steps (overtime, absences, transport
	 * voucher, insalubridade, night bonus) run before the type dispatch because every type reads
	 * ValorTotalHoraExtra, ValorAdNoturno, ValorTotalDescontoFalta, VtDescontoDoSalario and the
	 * adjusted salaries those steps leave behind. Types "1" to "4" are delegated to methods and "5",
	 * "6" and "7" are calculated inline. Any other id leaves only the header and the shared rows
	 * filled in.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		// Runs the superclass setup first. setContentView further down must precede every
		// findViewById, including those in vinculaVariaveisForm.
		super.onCreate(bundle);
		Log.w(TAG, "Iniciando Parte Calculo do Modulo Rescissao!");

		gc = new GregorianCalendar();
		cal = Calendar.getInstance();
		item = new ItemsPensao();

		// Recebendo os valores da activity anterior
		Intent intent = getIntent();
		// Most extras are read with getSerializableExtra and cast to String, so an absent extra
		// becomes null. idMotivoRescisao must be present because the pension check below calls
		// equals on it, and the date strings must be present because they are cut with substring.
		txtMotivoRescisao = (String) intent.getSerializableExtra("txtMotivoRescisao");
		idMotivoRescisao = (String) intent.getSerializableExtra("idMotivoRescisao");
		// Both dates must be in dd/MM/yyyy form: the day comes from characters 0-2, the month from
		// 3-5 and the year from 6 onward. The only validation is what Integer.valueOf and
		// LocalDate enforce.
		vlDataInicial = (String) intent.getSerializableExtra("DataInicial");
		vlDataFinal = (String) intent.getSerializableExtra("DataFinal");
		vlUltimoSalario = (String) intent.getSerializableExtra("vlUltimoSalario");
		// Read only by reasons 5 and 6. They parse it like the other dates to get the days left
		// until the agreed contract end.
		vlDataFimContrato = (String) intent.getSerializableExtra("DataFimContrato");
		txtMotivoRescisaoAviso = (String) intent.getSerializableExtra("txtMotivoRescisaoAviso");
		idMotivoRescisaoAviso = (String) intent.getSerializableExtra("idMotivoRescisaoAviso");
		tbFeriasVencidas = intent.getBooleanExtra("tbFeriasVencidas", false);
		tbFGTSCalcula = intent.getBooleanExtra("tbFGTSCalcula", false);
		cbResNoPrazo = intent.getBooleanExtra("ResNoPrazo", false);
		cbPensaoFolha = intent.getBooleanExtra("PensaoFolha", false);
		// Parsed only under the condition below, so a missing percentage causes no error for other
		// reasons or without payroll pension.
		vlPercentualPensao = (String) intent.getSerializableExtra("PercentualPensao");
		cbad13Ferias = intent.getBooleanExtra("ad13Ferias", false);
		vlad13FeriasValor = (String) intent.getSerializableExtra("ad13FeriasValor");
		tbValeTransporte = intent.getBooleanExtra("tbValeTransporte", false);
		tbAdicionalNoturno = intent.getBooleanExtra("tbAdicionalNoturno", false);
		tbAdicionalInsalubridade = intent.getBooleanExtra("tbAdicionalInsalubridade", false);
		vlTransporteDiario = (String) intent.getSerializableExtra("vlTransporteDiario");
		QtdHorasNoturnas = (String) intent.getSerializableExtra("QtdHorasNoturnas");
		tFaixaInsalubridade = intent.getStringExtra("tFaixaInsalubridade");
		tbHorasExtras = intent.getBooleanExtra("tbHorasExtras", false);
		tbTemFaltas = intent.getBooleanExtra("tbTemFaltas", false);
		QtdHorasExtras50 = intent.getStringExtra("QtdHorasExtras50");
		QtdHorasExtras80 = intent.getStringExtra("QtdHorasExtras80");
		QtdHorasExtras100 = intent.getStringExtra("QtdHorasExtras100");
		QtdHorasEmAtraso = intent.getStringExtra("QtdHorasEmAtraso");
		QtdDiasDeFalta = intent.getStringExtra("QtdDiasDeFalta");

		// Percentual da pensao somente para os motivos que a consideram
		if ((idMotivoRescisao.equals("1") || idMotivoRescisao.equals("2") || idMotivoRescisao.equals("4")) && cbPensaoFolha) {
			// Double.valueOf needs a dot as decimal separator ("12.5"). The value is passed to
			// RetornaPensao as given, with no scaling here.
			PercentualPensao = Double.valueOf(vlPercentualPensao);
		}

		// Inflates the layout. Every findViewById below and in vinculaVariaveisForm depends on
		// this call having run.
		setContentView(R.layout.rescisaoresultado1);

		// Banner
		adView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID_PLACEHOLDER").build();
		adView.loadAd(adRequest);

		((TableLayout) findViewById(R.id.TabelaFGTS)).setVisibility(View.GONE);

		// Binds the result views to their fields before any setText. Moving it after the first
		// setText would throw NullPointerException on the still-null fields.
		vinculaVariaveisForm();

		// df uses the device locale's symbols, so rows formatted with df alone follow the device.
		// Amounts up to 999.99 have no grouping separator, so replacing "." with "," gives a comma
		// decimal under either US or Brazilian symbols: 187.5 prints as "187.50" or "187,50", and
		// both end up as "187,50".
		df = new DecimalFormat(",##0.00");
		// The dfUs path uses three swaps. Traced: 1234.5 formats as "1,234.50", becomes
		// "1;234.50", then "1;234,50", then "1.234,50". The ";" holds the grouping commas while
		// the decimal point turns into a comma.
		dfUs = new DecimalFormat(",##0.00", new DecimalFormatSymbols(Locale.US));

		// The salary must use a dot decimal. The three fields start equal and then diverge:
		// insalubridade goes only into SalarioDeContribuicao, while overtime and absences go only
		// into the other two.
		SalarioDeContribuicao = Double.valueOf(vlUltimoSalario);
		SalarioBaseInformado = SalarioDeContribuicao;
		SalarioIndelizacao = SalarioDeContribuicao;

		dtAdmissao.setText(vlDataInicial);
		dtAfastamento.setText(vlDataFinal);
		mtAfastamento.setText(txtMotivoRescisao);
		// Shows the salary as received, before overtime or absences adjust SalarioBaseInformado
		// below.
		vlSalarioBase.setText(df.format(SalarioBaseInformado));
		avPrevio.setText(txtMotivoRescisaoAviso);

		// Without overdue vacation the whole header row is hidden instead of showing a negative
		// answer.
		if (tbFeriasVencidas) {
			feriasVencidas.setText("Sim");
		} else {
			ly_feriasvencidas.setVisibility(View.GONE);
		}

		// Datas no formato dd/MM/yyyy
		dataInicio = new LocalDate(Integer.valueOf(vlDataInicial.substring(6)).intValue(),
				Integer.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
		// dataAtual holds the same termination date as dataFim, not the device date. The month
		// counts in the types therefore measure up to termination.
		dataFim = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(),
				Integer.valueOf(vlDataFinal.substring(3, 5)).intValue(), Integer.valueOf(vlDataFinal.substring(0, 2)).intValue());
		dataAtual = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(),
				Integer.valueOf(vlDataFinal.substring(3, 5)).intValue(), Integer.valueOf(vlDataFinal.substring(0, 2)).intValue());

		// All pension, advance-deduction and Art. 477 rows start hidden. Only types 1, 2 and 4
		// turn them back on, so for reasons 3, 5, 6 and 7 they stay hidden.
		lyPensaoDecimoTerceiro.setVisibility(View.GONE);
		lyPensaoFerias.setVisibility(View.GONE);
		lyPensaoSalarios.setVisibility(View.GONE);
		lyDescontoAdDec13.setVisibility(View.GONE);
		lyPensao2.setVisibility(View.GONE);
		lyMultaForaDoPraso.setVisibility(View.GONE);
		lyPensaoFerias_ly1.setVisibility(View.GONE);
		lyPensaoFerias_ly2.setVisibility(View.GONE);
		lyPensaoFerias_ly3.setVisibility(View.GONE);

		// Valor da hora normal baseado nos dias do mes de afastamento e 8 horas diarias
		int diasDoMes = dataFim.dayOfMonth().getMaximumValue();
		// diasDoMes is the length of the termination month, whatever the device date is. Example:
		// a 3000.00 salary in a 30-day month gives 100.00 per day and 12.50 per hour at 8 hours a
		// day. This hourly rate feeds overtime and late-hour deductions, and absence days use
		// SalarioPorDia.
		SalarioPorDia = SalarioDeContribuicao / diasDoMes;
		ValorHoraNormal = SalarioPorDia / 8.0;

		// ************
		// Horas Extras
		// ************
		ValorHoraExtra50 = 0.0;
		// The overtime values are zeroed before the flag check, so every type can add
		// ValorTotalHoraExtra even when overtime is off.
		ValorHoraExtra80 = 0.0;
		ValorHoraExtra100 = 0.0;
		ValorTotalHoraExtra = 0.0;
		if (tbHorasExtras) {
			if (!QtdHorasExtras50.isEmpty()) {
				lyHorasExtras50.setVisibility(View.VISIBLE);
				// Hour counts must be whole numbers: Integer.valueOf rejects "2.5" and a blank
				// string after trim. Empty fields are skipped by the isEmpty check, but a missing
				// extra (null) throws there. Each kind adds its premium (50%, 80% or 100%) to the
				// hourly rate. Example: 10 hours at an hourly rate of 12.50 plus 50% give 187.50.
				ValorHoraExtra50 = ValorHoraNormal * 1.5 * Integer.valueOf(QtdHorasExtras50.trim()).intValue();
				// Amounts up to 999.99 go through df, and larger ones through dfUs with the
				// separator swap. Every shared row below formats its amount with this same pair of
				// branches.
				if (ValorHoraExtra50 <= 999.99) {
					vlHorasExtras50.setText(df.format(ValorHoraExtra50).replace(".", ","));
				} else {
					vlHorasExtras50.setText(dfUs.format(ValorHoraExtra50).replace(",", ";").replace(".", ",").replace(";", "."));
				}
			}
			if (!QtdHorasExtras80.isEmpty()) {
				lyHorasExtras80.setVisibility(View.VISIBLE);
				// The 80% premium: 10 hours at an hourly rate of 12.50 give 12.50 × 1.8 × 10 =
				// 225.00.
				ValorHoraExtra80 = ValorHoraNormal * 1.8 * Integer.valueOf(QtdHorasExtras80.trim()).intValue();
				if (ValorHoraExtra80 <= 999.99) {
					vlHorasExtras80.setText(df.format(ValorHoraExtra80).replace(".", ","));
				} else {
					vlHorasExtras80.setText(dfUs.format(ValorHoraExtra80).replace(",", ";").replace(".", ",").replace(";", "."));
				}
			}
			if (!QtdHorasExtras100.isEmpty()) {
				lyHorasExtras100.setVisibility(View.VISIBLE);
				// The 100% premium doubles the hourly rate: 10 hours at 12.50 give 250.00.
				ValorHoraExtra100 = ValorHoraNormal * 2.0 * Integer.valueOf(QtdHorasExtras100.trim()).intValue();
				if (ValorHoraExtra100 <= 999.99) {
					vlHorasExtras100.setText(df.format(ValorHoraExtra100).replace(".", ","));
				} else {
					vlHorasExtras100.setText(dfUs.format(ValorHoraExtra100).replace(",", ";").replace(".", ",").replace(";", "."));
				}
			}
			// The total row appears whenever overtime is flagged, even when all three counts were
			// empty and the total is 0,00.
			ly_valortotalhoraextra.setVisibility(View.VISIBLE);
			// Overtime goes here into SalarioBaseInformado and SalarioIndelizacao only.
			// SalarioDeContribuicao receives ValorTotalHoraExtra later, inside each type after the
			// day proration, so overtime is never prorated.
			SalarioBaseInformado = SalarioBaseInformado + (ValorHoraExtra100 + ValorHoraExtra80 + ValorHoraExtra50);
			SalarioIndelizacao = SalarioIndelizacao + (ValorHoraExtra100 + ValorHoraExtra80 + ValorHoraExtra50);
			ValorTotalHoraExtra = ValorHoraExtra100 + ValorHoraExtra80 + ValorHoraExtra50;
			if (ValorTotalHoraExtra <= 999.99) {
				valorTotalHorasExtras.setText(df.format(ValorTotalHoraExtra).replace(".", ","));
			} else {
				valorTotalHorasExtras.setText(dfUs.format(ValorTotalHoraExtra).replace(",", ";").replace(".", ",").replace(";", "."));
			}
		} else {
			Log.d(TAG, ">>>>>>>>>>>>>>>>>>> Entrou ok, not null");
			ly_valortotalhoraextra.setVisibility(View.GONE);
			lyHorasExtras100.setVisibility(View.GONE);
			lyHorasExtras80.setVisibility(View.GONE);
			lyHorasExtras50.setVisibility(View.GONE);
		}

		// ******
		// Faltas
		// ******
		ValorDescontoHora = 0.0;
		ValorDescontoDia = 0.0;
		ValorTotalDescontoFalta = 0.0;
		if (tbTemFaltas) {
			if (!QtdDiasDeFalta.isEmpty()) {
				lyDescontoDiasDeFalta.setVisibility(View.VISIBLE);
				// Each absence day costs SalarioPorDia from the real month length: 2 days in a
				// 30-day month at a 3000.00 salary give 200.00.
				ValorDescontoDia = SalarioPorDia * Integer.valueOf(QtdDiasDeFalta.trim()).intValue();
				txtFaltaDias.setText(QtdDiasDeFalta.trim());
				if (ValorDescontoDia <= 999.99) {
					vlDescontoFaltaDias.setText(df.format(ValorDescontoDia).replace(".", ","));
				} else {
					vlDescontoFaltaDias.setText(dfUs.format(ValorDescontoDia).replace(",", ";").replace(".", ",").replace(";", "."));
				}
			}
			if (!QtdHorasEmAtraso.isEmpty()) {
				lyDescontoHoras.setVisibility(View.VISIBLE);
				// Each late hour costs ValorHoraNormal: 3 hours at 12.50 give 37.50.
				ValorDescontoHora = ValorHoraNormal * Integer.valueOf(QtdHorasEmAtraso.trim()).intValue();
				txtHorasDeAtraso.setText(QtdHorasEmAtraso.trim());
				if (ValorDescontoHora <= 999.99) {
					vlDescontoHorasDeAtraso.setText(df.format(ValorDescontoHora).replace(".", ","));
				} else {
					vlDescontoHorasDeAtraso.setText(dfUs.format(ValorDescontoHora).replace(",", ";").replace(".", ",").replace(";", "."));
				}
			}
			ly_valortotaldescontofaltas.setVisibility(View.VISIBLE);
			// Absences reduce SalarioBaseInformado and SalarioIndelizacao now.
			// SalarioDeContribuicao loses ValorTotalDescontoFalta only inside each type, after
			// proration, the same way overtime is handled.
			SalarioBaseInformado = SalarioBaseInformado - (ValorDescontoDia + ValorDescontoHora);
			SalarioIndelizacao = SalarioIndelizacao - (ValorDescontoDia + ValorDescontoHora);
			ValorTotalDescontoFalta = ValorDescontoDia + ValorDescontoHora;
			if (ValorTotalDescontoFalta <= 999.99) {
				valorTotalDescontoFaltas.setText(df.format(ValorTotalDescontoFalta).replace(".", ","));
			} else {
				valorTotalDescontoFaltas.setText(dfUs.format(ValorTotalDescontoFalta).replace(",", ";").replace(".", ",").replace(";", "."));
			}
		} else {
			Log.d(TAG, ">>>>>>>>>>>>>>>>>>> Entrou ok 2, not null");
			ly_valortotaldescontofaltas.setVisibility(View.GONE);
			lyDescontoHoras.setVisibility(View.GONE);
			lyDescontoDiasDeFalta.setVisibility(View.GONE);
		}

		// ****************
		// Vale Transporte
		// ****************
		VtDescontoDoSalario = 0.0;
		if (tbValeTransporte) {
			((LinearLayout) findViewById(R.id.layout_valetransporte)).setVisibility(View.VISIBLE);
			// The cap uses SalarioBaseInformado after overtime and absences have been applied, so
			// both change the 6% limit.
			double salario = SalarioBaseInformado.doubleValue();
			double passagemDiaria = Double.valueOf(vlTransporteDiario);
			Log.v(TAG, "Valor Diario Passagem:" + vlTransporteDiario);
			// 22 dias uteis, limitado a 6% do salario
			double valeMensal = passagemDiaria * 22;
			double limiteDesconto = salario * 6.0 / 100.0;
			// Keeps the smaller of the monthly fare and the cap. Example: a daily fare of 10.00
			// gives 220.00 a month, a 3000.00 salary caps it at 180.00, and 180.00 becomes
			// VtDescontoDoSalario.
			if (!(valeMensal <= limiteDesconto)) {
				valeMensal = limiteDesconto;
			}
			vlDescontoSalario.setText(df.format(valeMensal).replace(".", ","));
			VtDescontoDoSalario = valeMensal;
		} else {
			Log.d(TAG, ">>>>>>>>>>>>>>>>>> ok 3, not null");
			((LinearLayout) findViewById(R.id.layout_valetransporte)).setVisibility(View.GONE);
			vlDescontoSalario.setText("0.00");
			VtDescontoDoSalario = 0.0;
		}

		// ************************
		// Adicional Insalubridade
		// ************************
		ValorAdInsalubridade = 0.0;
		if (tbAdicionalInsalubridade) {
			if (!tFaixaInsalubridade.isEmpty()) {
				// The chained ternaries map "1", "2" and "3" to 10, 20 and 40. Each later line
				// keeps the previous result unless its own value matches.
				int percentual = tFaixaInsalubridade.equals("1") ? 10 : 0;
				percentual = tFaixaInsalubridade.equals("2") ? 20 : percentual;
				percentual = tFaixaInsalubridade.equals("3") ? 40 : percentual;
				lyAdicionalInsalubridade.setVisibility(View.VISIBLE);
				// Based on Impostos.getSalarioMinimo, not on the employee's salary. If
				// getSalarioMinimo returned 1000.00, band "2" would give 200.00.
				Double valorInsalubridade = Impostos.getSalarioMinimo() * percentual / 100.0;
				if (valorInsalubridade <= 999.99) {
					vlAdicionalInsalubridade.setText(df.format(valorInsalubridade).replace(".", ","));
				} else {
					vlAdicionalInsalubridade.setText(dfUs.format(valorInsalubridade).replace(",", ";").replace(".", ",").replace(";", "."));
				}
				ValorAdInsalubridade = valorInsalubridade;
				// Insalubridade joins only SalarioDeContribuicao. It raises the INSS and IRRF base
				// and the night-bonus hourly rate below. It does not touch the thirteenth,
				// vacation, notice or transport-voucher amounts, which read SalarioBaseInformado.
				SalarioDeContribuicao = SalarioDeContribuicao + valorInsalubridade;
			}
		} else {
			lyAdicionalInsalubridade.setVisibility(View.GONE);
		}

		// Calendario posicionado na data de afastamento
		cal.set(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() - 1,
				Integer.valueOf(vlDataFinal.substring(0, 2)).intValue());

		// *****************
		// Adicional Noturno
		// *****************
		ValorAdNoturno = 0.0;
		// From here on cal holds the termination date, so getActualMaximum in the night-shift step
		// and in every type calculation below returns the length of the termination month, as the
		// hourly rate near the top does. Moving this repositioning below any of those steps changes
		// which month they read. The bonus joins SalarioDeContribuicao with the overtime, inside each
		// type after the day proration.
		if (tbAdicionalNoturno) {
			// The calendar's month was set with one subtracted because Calendar months start at 0.
			// The 30-day cap makes a 31-day month count 240 hours, and February 224 or 232.
			// Example: 3000.00 over 240 hours is 12.50, plus 20% is 15.00, and 10 night hours give
			// 150.00. This hourly rate includes insalubridade, which is why that step runs first.
			int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			HorasTrabalhadas = (diasNoMes > 30 ? 30 : diasNoMes) * 8;
			Double valorHora = SalarioDeContribuicao / HorasTrabalhadas.intValue();
			// Hora noturna com acrescimo de 20%
			double valorHoraNoturna = valorHora + valorHora * 20.0 / 100.0;
			// The night-hour count must be present and whole, since no isEmpty check guards this
			// parse.
			ValorAdNoturno = valorHoraNoturna * Integer.valueOf(QtdHorasNoturnas.trim()).intValue();
			lyAdicionalNoturno.setVisibility(View.VISIBLE);
			if (ValorAdNoturno <= 999.99) {
				vlAdcionalNoturno.setText(df.format(ValorAdNoturno).replace(".", ","));
			} else {
				vlAdcionalNoturno.setText(dfUs.format(ValorAdNoturno).replace(",", ";").replace(".", ",").replace(";", "."));
			}
		} else {
			lyAdicionalNoturno.setVisibility(View.GONE);
		}

		// These are independent ifs, not else-ifs. The id is a single string, so at most one of
		// them, or of the blocks for reasons 5 to 7, runs.
		if (idMotivoRescisao.equals("1")) {
			funcRescTipo1();
		}
		if (idMotivoRescisao.equals("2")) {
			funcRescTipo2();
		}
		if (idMotivoRescisao.equals("3")) {
			funcRescTipo3();
		}
		if (idMotivoRescisao.equals("4")) {
			funcRescTipo4();
		}

		if (idMotivoRescisao.equals("5")) {
			// Reasons 5 and 6 need DataFimContrato in dd/MM/yyyy form. It sets how many days of
			// the contract remain after termination.
			LocalDate dataFimContrato = new LocalDate(Integer.valueOf(vlDataFimContrato.substring(6)).intValue(),
					Integer.valueOf(vlDataFimContrato.substring(3, 5)).intValue(),
					Integer.valueOf(vlDataFimContrato.substring(0, 2)).intValue());

			/** MES FINAL  MENOR QUE INICIAL */
			if (Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() < Integer.valueOf(vlDataInicial.substring(3, 5)).intValue()) {
				// When the termination month comes before the admission month, the vacation period
				// starts on the admission day and month of the previous year, the last anniversary
				// before termination.
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer.valueOf(vlDataInicial.substring(3, 5))
						.intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			} else {
				// Correcao para Bissexto
				if (!gc.isLeapYear(Integer.valueOf(vlDataFinal.substring(6))) && vlDataInicial.substring(0, 5).equals("29/02")) {
					// LocalDate rejects 29 February in a non-leap year, so the admission day
					// becomes the 28th. The change is written back into vlDataInicial, so every
					// later parse of the admission date in this activity sees the 28th. Example:
					// admission 29/02/2020 with termination 10/05/2023 uses 28/02/2023.
					vlDataInicial = "28/" + vlDataInicial.substring(3);
				}
				/** MES FINAL  MAIOR OU IGUAL MES INICIAL */
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
						.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			}

			dataInicioFeriasTempo1 = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
					.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			// dataInicioFeriasTempo1 always uses the termination year, whichever branch ran above.
			// Its day count tests whether that year's anniversary has passed.
			int diasIntervaloDeContrato = Days.daysBetween(dataInicioFeriasTempo1, dataFim).getDays();
			Log.w(TAG, "Dias da Conta das Ferias: " + diasIntervaloDeContrato);

			// When the admission anniversary in the termination year is still ahead, the day count
			// is negative and the period starts on the anniversary one year earlier (the admission
			// date itself while the contract is under a year), replacing the choice made above.
			// Example: admission 20/07/2021 and termination 25/03/2024 start on 20/07/2023, which
			// gives 8 full months and 9 after the +1 below.
			if (diasIntervaloDeContrato < 0) {
				// nao foi fechado o ano de contrato
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer
						.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			}

			Months mesesFeriasVencidas = Months.monthsBetween(dataInicioFerias, dataAtual);
			// Counts the days from termination to the agreed contract end. Example: 40 remaining
			// days at 100.00 a day give a contract-break amount of 40 × 100.00 / 2 = 2000.00.
			int diasRestantesContrato = Days.daysBetween(dataAtual, dataFimContrato).getDays();
			// The +1 counts the month in progress. The cap keeps the fraction at 12/12.
			int mesesFerias = mesesFeriasVencidas.getMonths() + 1;
			if (mesesFerias > 12)
				mesesFerias = 12;

			int diaFinal = Integer.valueOf(vlDataFinal.substring(0, 2));
			// Reads the termination month's length from cal, capped at 30, so 30- and 31-day
			// months both pay 1/30 of the salary per day.
			int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			if (diasNoMes > 30)
				diasNoMes = 30;

			// Overwrites the SalarioPorDia computed in onCreate. Absences were already charged at
			// the old value, so changing this line does not alter them.
			SalarioPorDia = SalarioDeContribuicao / diasNoMes;
			// Metade da remuneracao dos dias restantes do contrato
			double valorQuebraContrato = SalarioPorDia * diasRestantesContrato / 2.0;
			// Prorates only when the termination day is below the capped month length. Ending on
			// the 20th of a 30-day month at 3000.00 gives 2000.00, while ending on the 30th or
			// 31st keeps the full salary.
			if (diaFinal < diasNoMes) {
				SalarioDeContribuicao = SalarioPorDia * diaFinal;
			}
			// Overtime and night bonus are added after proration, so they count in full whatever
			// the termination day.
			SalarioDeContribuicao = SalarioDeContribuicao + ValorTotalHoraExtra + ValorAdNoturno;
			SalarioDeContribuicao = SalarioDeContribuicao - ValorTotalDescontoFalta;
			// INSS must be computed first, because calculaIrrf receives the INSS just found along
			// with the final contribution salary.
			ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
			SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
			ValorIrrf = Impostos.calculaIrrf(SalarioDeContribuicao, 0.0, ValorInss, 0.0);

			// Shows the proration fraction as (day/capped days), for example " (20/30) ".
			vlSalarioContribuicao.setText(" (" + diaFinal + "/" + diasNoMes + ") " + df.format(SalarioDeContribuicao) + " [INSS:"
					+ df.format(ValorInss) + "]");
			// For this reason the salary row shows SalarioDeContribuicao minus
			// VtDescontoDoSalario. Reason 6 shows it without that subtraction.
			totalSalario.setText(df.format(SalarioDeContribuicao - VtDescontoDoSalario));
			inssSobreSalarios.setText(df.format(ValorInss));
			irSobreSalarios.setText(df.format(ValorIrrf));
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + VtDescontoDoSalario));

			// 13 Salario
			int mesFinal = Integer.valueOf(vlDataFinal.substring(3, 5));
			// The thirteenth here counts calendar months up to termination and ignores the
			// admission date. Termination on 10/06 gives 5/12 and on 20/06 gives 6/12. In January,
			// the 15th or earlier gives 0/12 and any later day gives 1/12.
			if (mesFinal > 1) {
				if (diaFinal > 15) {
					Salario13 = SalarioBaseInformado / 12 * mesFinal;
					Label13 = " (" + mesFinal + "/12) ";
				} else {
					Salario13 = SalarioBaseInformado / 12 * (mesFinal - 1);
					Label13 = " (" + (mesFinal - 1) + "/12) ";
				}
				Salario13Inss = Impostos.calculaInss(Salario13);
				Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
			} else if (diaFinal <= 15) {
				Salario13 = 0.00;
				Salario13Inss = 0.00;
				Salario13Irrf = 0.00;
				Label13 = " (0/12) ";
			} else {
				Salario13 = SalarioBaseInformado / 12 * mesFinal;
				Label13 = " (" + mesFinal + "/12) ";
				Salario13Inss = Impostos.calculaInss(Salario13);
				Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
			}
			decimoTerceiro.setText(Label13 + df.format(Salario13));
			totalDecimoTerceiro.setText(df.format(Salario13));
			inssSobreDecimoTerceiro.setText(df.format(Salario13Inss));
			irSobreDecimoTerceiro.setText(df.format(Salario13Irrf));
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss));

			// feriasProporcionais
			if (diaFinal > 15) {
				// After the 15th all of mesesFerias counts, otherwise one month fewer. With
				// mesesFerias at 9 and a 3000.00 base, the 25th gives 9/12 = 2250.00 and the 10th
				// gives 8/12 = 2000.00.
				SalarioFerias = SalarioBaseInformado / 12 * mesesFerias;
				LabelFerias = " (" + mesesFerias + "/12) ";
			} else {
				SalarioFerias = SalarioBaseInformado / 12 * (mesesFerias - 1);
				LabelFerias = " (" + (mesesFerias - 1) + "/12) ";
			}
			// The third is taken on the proportional amount: 2250.00 gives 750.00.
			SalarioFeriasUmTerco = SalarioFerias / 3;
			// Proportional vacation and its third carry zero INSS in this calculation. Their IRRF
			// is set to zero in the branch below when there is no overdue vacation.
			SalarioFeriasInss = 0.00;
			SalarioFeriasUmTercoInss = 0.00;

			// The three totals are assigned outright here, replacing anything left in them.
			TotalDeVencimentos = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco;
			TotalDeDescontos = ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss
					+ VtDescontoDoSalario;
			ValorLiquido = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco
					- (ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss
							+ VtDescontoDoSalario);

			// Ferias Vencida
			if (tbFeriasVencidas) {
				((LinearLayout) findViewById(R.id.layout_ferias_vencidas)).setVisibility(View.VISIBLE);
				// Overdue vacation is one full SalarioBaseInformado plus a third: 3000.00 gives
				// 4000.00 in all.
				SalarioFeriasVencidas = SalarioBaseInformado;
				SalarioFeriasUmTercoVencidas = SalarioFeriasVencidas / 3;
				// INSS is charged on the vacation plus its third, while the IRRF line below uses
				// the vacation amount alone as its base.
				SalarioFeriasInssVencidas = Impostos.calculaInss(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFeriasVencidas, 0.0, SalarioFeriasInssVencidas, 0.0);
				ValorLiquido = ValorLiquido
						+ (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas - (SalarioFeriasInssVencidas + SalarioFeriasIrrf));
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf);

				vlferiasVencidas.setText(df.format(SalarioFeriasVencidas));
				umtercodeFeriasVencidas.setText(df.format(SalarioFeriasUmTercoVencidas));
				// In this panel the proportional row shows the amount without its (n/12) label.
				feriasProporcionais.setText(df.format(SalarioFerias));
				umtercodeFerias.setText(df.format(SalarioFeriasUmTerco));
				totalDeFerias.setText(df.format(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas));
				inssSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas));
				irSobreFerias.setText(df.format(SalarioFeriasIrrf));
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas
						+ SalarioFeriasIrrf));
			} else {
				((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais)).setVisibility(View.VISIBLE);
				// Proportional vacation has zero IRRF, so these two lines leave ValorLiquido and
				// TotalDeDescontos unchanged.
				SalarioFeriasIrrf = 0.00;
				ValorLiquido = ValorLiquido - SalarioFeriasIrrf;
				TotalDeDescontos = TotalDeDescontos + SalarioFeriasIrrf;

				feriasProporcionais_ly2.setText(LabelFerias + df.format(SalarioFerias));
				umtercodeFerias_ly2.setText(df.format(SalarioFeriasUmTerco));
				totalDeFerias_ly2.setText(df.format(SalarioFerias + SalarioFeriasUmTerco));
				inssSobreFerias_ly2.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss));
				irSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf));
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + SalarioFeriasUmTercoInss));
			}

			// Quebra de contrato
			((LinearLayout) findViewById(R.id.Layout_outros_vencimentos)).setVisibility(View.VISIBLE);
			// The contract-break amount increases ValorLiquido and appears under other earnings.
			// TotalDeVencimentos is not changed here.
			ValorLiquido = ValorLiquido + valorQuebraContrato;
			vlQuebraDeContrato.setText(df.format(valorQuebraContrato));
			ttOutrosVencimentos.setText(df.format(valorQuebraContrato));

			vlSerPago.setText(df.format(ValorLiquido));
			totalDeVencimentos.setText(df.format(TotalDeVencimentos));
			totalDeDesconto.setText(df.format(TotalDeDescontos));
			totalLiquido.setText(df.format(ValorLiquido));
		}

		// Same calculation as reason 5 except where the transport voucher enters. The salary row
		// shows the salary without it, and the totals leave it out until the end. It is then
		// subtracted from ValorLiquido together with adding the contract-break amount, and added
		// to the displayed discounts, so the final net matches reason 5.
		if (idMotivoRescisao.equals("6")) {
			LocalDate dataFimContrato = new LocalDate(Integer.valueOf(vlDataFimContrato.substring(6)).intValue(),
					Integer.valueOf(vlDataFimContrato.substring(3, 5)).intValue(),
					Integer.valueOf(vlDataFimContrato.substring(0, 2)).intValue());

			/** MES FINAL  MENOR QUE INICIAL */
			if (Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() < Integer.valueOf(vlDataInicial.substring(3, 5)).intValue()) {
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer.valueOf(vlDataInicial.substring(3, 5))
						.intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			} else {
				// Correcao para Bissexto
				if (!gc.isLeapYear(Integer.valueOf(vlDataFinal.substring(6))) && vlDataInicial.substring(0, 5).equals("29/02")) {
					vlDataInicial = "28/" + vlDataInicial.substring(3);
				}
				/** MES FINAL  MAIOR OU IGUAL MES INICIAL */
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
						.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			}

			dataInicioFeriasTempo1 = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
					.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			int diasIntervaloDeContrato = Days.daysBetween(dataInicioFeriasTempo1, dataFim).getDays();
			Log.w(TAG, "Dias da Conta das Ferias: " + diasIntervaloDeContrato);

			if (diasIntervaloDeContrato < 0) {
				// nao foi fechado o ano de contrato
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer
						.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			}

			Months mesesFeriasVencidas = Months.monthsBetween(dataInicioFerias, dataAtual);
			int diasRestantesContrato = Days.daysBetween(dataAtual, dataFimContrato).getDays();
			int mesesFerias = mesesFeriasVencidas.getMonths() + 1;
			if (mesesFerias > 12)
				mesesFerias = 12;

			int diaFinal = Integer.valueOf(vlDataFinal.substring(0, 2));
			int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			if (diasNoMes > 30)
				diasNoMes = 30;

			SalarioPorDia = SalarioDeContribuicao / diasNoMes;
			// Metade da remuneracao dos dias restantes do contrato
			double valorQuebraContrato = SalarioPorDia * diasRestantesContrato / 2.0;
			if (diaFinal < diasNoMes) {
				SalarioDeContribuicao = SalarioPorDia * diaFinal;
			}
			SalarioDeContribuicao = SalarioDeContribuicao + ValorTotalHoraExtra + ValorAdNoturno;
			SalarioDeContribuicao = SalarioDeContribuicao - ValorTotalDescontoFalta;
			ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
			SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
			ValorIrrf = Impostos.calculaIrrf(SalarioDeContribuicao, 0.0, ValorInss, 0.0);

			vlSalarioContribuicao.setText(" (" + diaFinal + "/" + diasNoMes + ") " + df.format(SalarioDeContribuicao) + " [INSS:"
					+ df.format(ValorInss) + "]");
			totalSalario.setText(df.format(SalarioDeContribuicao));
			inssSobreSalarios.setText(df.format(ValorInss));
			irSobreSalarios.setText(df.format(ValorIrrf));
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + VtDescontoDoSalario));

			// 13 Salario
			int mesFinal = Integer.valueOf(vlDataFinal.substring(3, 5));
			if (mesFinal > 1) {
				if (diaFinal > 15) {
					Salario13 = SalarioBaseInformado / 12 * mesFinal;
					Label13 = " (" + mesFinal + "/12) ";
				} else {
					Salario13 = SalarioBaseInformado / 12 * (mesFinal - 1);
					Label13 = " (" + (mesFinal - 1) + "/12) ";
				}
				Salario13Inss = Impostos.calculaInss(Salario13);
				Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
			} else if (diaFinal <= 15) {
				Salario13 = 0.00;
				Salario13Inss = 0.00;
				Salario13Irrf = 0.00;
				Label13 = " (0/12) ";
			} else {
				Salario13 = SalarioBaseInformado / 12 * mesFinal;
				Label13 = " (" + mesFinal + "/12) ";
				Salario13Inss = Impostos.calculaInss(Salario13);
				Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
			}
			decimoTerceiro.setText(Label13 + df.format(Salario13));
			totalDecimoTerceiro.setText(df.format(Salario13));
			inssSobreDecimoTerceiro.setText(df.format(Salario13Inss));
			irSobreDecimoTerceiro.setText(df.format(Salario13Irrf));
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss));

			// feriasProporcionais
			if (diaFinal > 15) {
				SalarioFerias = SalarioBaseInformado / 12 * mesesFerias;
				LabelFerias = " (" + mesesFerias + "/12) ";
			} else {
				SalarioFerias = SalarioBaseInformado / 12 * (mesesFerias - 1);
				LabelFerias = " (" + (mesesFerias - 1) + "/12) ";
			}
			SalarioFeriasUmTerco = SalarioFerias / 3;
			SalarioFeriasInss = 0.00;
			SalarioFeriasUmTercoInss = 0.00;

			TotalDeVencimentos = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco;
			TotalDeDescontos = ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss;
			ValorLiquido = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco
					- (ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss);

			// Ferias Vencida
			if (tbFeriasVencidas) {
				((LinearLayout) findViewById(R.id.layout_ferias_vencidas)).setVisibility(View.VISIBLE);
				SalarioFeriasVencidas = SalarioBaseInformado;
				SalarioFeriasUmTercoVencidas = SalarioFeriasVencidas / 3;
				SalarioFeriasInssVencidas = Impostos.calculaInss(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFeriasVencidas, 0.0, SalarioFeriasInssVencidas, 0.0);
				ValorLiquido = ValorLiquido
						+ (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas - (SalarioFeriasInssVencidas + SalarioFeriasIrrf));
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf);

				vlferiasVencidas.setText(df.format(SalarioFeriasVencidas));
				umtercodeFeriasVencidas.setText(df.format(SalarioFeriasUmTercoVencidas));
				feriasProporcionais.setText(df.format(SalarioFerias));
				umtercodeFerias.setText(df.format(SalarioFeriasUmTerco));
				totalDeFerias.setText(df.format(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas));
				inssSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas));
				irSobreFerias.setText(df.format(SalarioFeriasIrrf));
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas
						+ SalarioFeriasIrrf));
			} else {
				((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais)).setVisibility(View.VISIBLE);
				SalarioFeriasIrrf = 0.00;
				ValorLiquido = ValorLiquido - SalarioFeriasIrrf;
				TotalDeDescontos = TotalDeDescontos + SalarioFeriasIrrf;

				feriasProporcionais_ly2.setText(LabelFerias + df.format(SalarioFerias));
				umtercodeFerias_ly2.setText(df.format(SalarioFeriasUmTerco));
				totalDeFerias_ly2.setText(df.format(SalarioFerias + SalarioFeriasUmTerco));
				inssSobreFerias_ly2.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss));
				irSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf));
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + SalarioFeriasUmTercoInss));
			}

			// Quebra de contrato
			((LinearLayout) findViewById(R.id.Layout_outros_vencimentos)).setVisibility(View.VISIBLE);
			// The transport voucher reaches ValorLiquido only here, subtracted in the same step
			// that adds the contract-break amount.
			ValorLiquido = ValorLiquido + (valorQuebraContrato - VtDescontoDoSalario);
			vlQuebraDeContrato.setText(df.format(valorQuebraContrato));
			ttOutrosVencimentos.setText(df.format(valorQuebraContrato));

			vlSerPago.setText(df.format(ValorLiquido));
			totalDeVencimentos.setText(df.format(TotalDeVencimentos));
			// The transport voucher is added to the displayed discounts here because
			// TotalDeDescontos above was built without it.
			totalDeDesconto.setText(df.format(TotalDeDescontos + VtDescontoDoSalario));
			totalLiquido.setText(df.format(ValorLiquido));
		}

		// Type 7 has no contract end date and no contract-break amount. Its thirteenth counts
		// months since admission, or the months before the termination month once the contract is
		// a year old or ends in a later calendar year.
		if (idMotivoRescisao.equals("7")) {
			/** MES FINAL  MENOR QUE INICIAL */
			if (Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() < Integer.valueOf(vlDataInicial.substring(3, 5)).intValue()) {
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer.valueOf(vlDataInicial.substring(3, 5))
						.intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			} else {
				// Correcao para Bissexto
				if (!gc.isLeapYear(Integer.valueOf(vlDataFinal.substring(6))) && vlDataInicial.substring(0, 5).equals("29/02")) {
					vlDataInicial = "28/" + vlDataInicial.substring(3);
				}
				/** MES FINAL  MAIOR OU IGUAL MES INICIAL */
				dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
						.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
			}
			// When the admission day in the termination month is still ahead, the period starts on
			// the anniversary one year earlier, as in motives 4, 5 and 6.
			if (dataInicioFerias.isAfter(dataAtual)) {
				dataInicioFerias = dataInicioFerias.minusYears(1);
			}

			// meses counts full months from admission and feeds the thirteenth.
			// mesesFeriasVencidas counts from the chosen anniversary and feeds vacation.
			Months meses = Months.monthsBetween(dataInicio, dataAtual);
			Months mesesFeriasVencidas = Months.monthsBetween(dataInicioFerias, dataAtual);
			int mesesTrab = meses.getMonths();
			// There is no +1 here, unlike reasons 4 and 5. The month in progress is added below
			// only when termination falls after the 15th. Example: admission 12/03/2019 with
			// termination 25/09/2024 counts 6 months from 12/03/2024, shown as 7/12. Termination
			// on 10/09/2024 counts 5, shown as 5/12.
			int mesesFerias = mesesFeriasVencidas.getMonths();
			if (mesesFerias > 12)
				mesesFerias = 12;
			// Full years from admission. Any value above zero switches the thirteenth to the
			// months of the termination year.
			int auxanos = Years.yearsBetween(dataInicio, dataAtual).getYears();

			int diaFinal = Integer.valueOf(vlDataFinal.substring(0, 2));
			int mesFinal = Integer.valueOf(vlDataFinal.substring(3, 5));
			int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			if (diasNoMes > 30)
				diasNoMes = 30;

			SalarioPorDia = SalarioDeContribuicao / diasNoMes;
			if (diaFinal < diasNoMes) {
				SalarioDeContribuicao = SalarioPorDia * diaFinal;
			}
			SalarioDeContribuicao = SalarioDeContribuicao + ValorTotalHoraExtra + ValorAdNoturno;
			SalarioDeContribuicao = SalarioDeContribuicao - ValorTotalDescontoFalta;
			ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
			SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
			ValorIrrf = Impostos.calculaIrrf(SalarioDeContribuicao, 0.0, ValorInss, 0.0);

			vlSalarioContribuicao.setText(" (" + diaFinal + "/" + diasNoMes + ") " + df.format(SalarioDeContribuicao) + " [INSS:"
					+ df.format(ValorInss) + "]");
			// For this reason the salary row shows the prorated salary without the transport
			// voucher subtracted. The voucher still counts in the discount row and in the totals
			// below.
			totalSalario.setText(df.format(SalarioDeContribuicao));
			inssSobreSalarios.setText(df.format(ValorInss));
			irSobreSalarios.setText(df.format(ValorIrrf));
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + VtDescontoDoSalario));

			// 13 Salario
			if (mesesTrab > 0 || diaFinal > 15) {
				// mesesTrab is full months since admission, and after a full year, or when the
				// termination falls in a later calendar year, it is replaced by the months before
				// the termination month. Ending after the 15th adds one more month, so ending on
				// 20/12 gives 12/12 and admission 10/11/2023 with termination 20/03/2024 gives 3/12.
				// A contract under a full month that ends after the 15th gets 1/12.
				// Example: admission 05/02/2021 and termination 20/06/2021 give 4 months, shown as
				// 5/12.
				if (auxanos > 0 || dataAtual.getYear() > dataInicio.getYear()) {
					mesesTrab = mesFinal - 1;
				}
				if (diaFinal > 15) {
					Salario13 = SalarioBaseInformado / 12 * (mesesTrab + 1);
					Label13 = " (" + (mesesTrab + 1) + "/12) ";
				} else {
					Salario13 = SalarioBaseInformado / 12 * mesesTrab;
					Label13 = " (" + mesesTrab + "/12) ";
				}
				Salario13Inss = Impostos.calculaInss(Salario13);
				Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
			} else {
				// With under a month of service and termination by the 15th, no thirteenth is due
				// and no tax is charged on it.
				Salario13 = 0.00;
				Salario13Inss = 0.00;
				Salario13Irrf = 0.00;
				Label13 = " (0/12) ";
			}
			decimoTerceiro.setText(Label13 + df.format(Salario13));
			totalDecimoTerceiro.setText(df.format(Salario13));
			inssSobreDecimoTerceiro.setText(df.format(Salario13Inss));
			irSobreDecimoTerceiro.setText(df.format(Salario13Irrf));
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss));

			// feriasProporcionais
			if (diaFinal > 15) {
				SalarioFerias = SalarioBaseInformado / 12 * (mesesFerias + 1);
				LabelFerias = " (" + (mesesFerias + 1) + "/12) ";
			} else {
				SalarioFerias = SalarioBaseInformado / 12 * mesesFerias;
				LabelFerias = " (" + mesesFerias + "/12) ";
			}
			SalarioFeriasUmTerco = SalarioFerias / 3;
			SalarioFeriasInss = 0.00;
			SalarioFeriasUmTercoInss = 0.00;

			// The totals are assigned outright, and the transport voucher is part of both
			// TotalDeDescontos and ValorLiquido from here on.
			TotalDeVencimentos = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco;
			TotalDeDescontos = ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss
					+ VtDescontoDoSalario;
			ValorLiquido = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco
					- (ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss
							+ VtDescontoDoSalario);

			// Ferias Vencida
			if (tbFeriasVencidas) {
				((LinearLayout) findViewById(R.id.layout_ferias_vencidas)).setVisibility(View.VISIBLE);
				SalarioFeriasVencidas = SalarioBaseInformado;
				SalarioFeriasUmTercoVencidas = SalarioFeriasVencidas / 3;
				SalarioFeriasInssVencidas = Impostos.calculaInss(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				// As in reason 5, INSS covers the overdue vacation with its third, while IRRF
				// takes the vacation amount alone.
				SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFeriasVencidas, 0.0, SalarioFeriasInssVencidas, 0.0);
				ValorLiquido = ValorLiquido
						+ (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas - (SalarioFeriasInssVencidas + SalarioFeriasIrrf));
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf);

				vlferiasVencidas.setText(df.format(SalarioFeriasVencidas));
				umtercodeFeriasVencidas.setText(df.format(SalarioFeriasUmTercoVencidas));
				feriasProporcionais.setText(df.format(SalarioFerias));
				umtercodeFerias.setText(df.format(SalarioFeriasUmTerco));
				totalDeFerias.setText(df.format(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas));
				inssSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas));
				irSobreFerias.setText(df.format(SalarioFeriasIrrf));
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas
						+ SalarioFeriasIrrf));
			} else {
				((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais)).setVisibility(View.VISIBLE);
				SalarioFeriasIrrf = 0.00;
				ValorLiquido = ValorLiquido - SalarioFeriasIrrf;
				TotalDeDescontos = TotalDeDescontos + SalarioFeriasIrrf;

				feriasProporcionais_ly2.setText(LabelFerias + df.format(SalarioFerias));
				umtercodeFerias_ly2.setText(df.format(SalarioFeriasUmTerco));
				totalDeFerias_ly2.setText(df.format(SalarioFerias + SalarioFeriasUmTerco));
				inssSobreFerias_ly2.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss));
				irSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf));
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + SalarioFeriasUmTercoInss));
			}

			// This reason has no contract-break or Art. 477 amounts. The net shown is the assigned
			// total, adjusted only by the vacation branch.
			vlSerPago.setText(df.format(ValorLiquido));
			totalDeVencimentos.setText(df.format(TotalDeVencimentos));
			totalDeDesconto.setText(df.format(TotalDeDescontos));
			totalLiquido.setText(df.format(ValorLiquido));
		}
	}

	/**
	 * Looks up every result view by id and stores it in a field; several other layouts are looked
	 * up where they are used. It must run after setContentView. An id missing from the inflated
	 * layout leaves its field null, and the first setText on that field throws
	 * NullPointerException.
	 */
	public void vinculaVariaveisForm() {
		dtAdmissao = (TextView) findViewById(R.id.dtAdmissao);
		dtAfastamento = (TextView) findViewById(R.id.dtAfastamento);
		mtAfastamento = (TextView) findViewById(R.id.mtAfastamento);
		vlSalarioBase = (TextView) findViewById(R.id.vlSalarioBase);
		avPrevio = (TextView) findViewById(R.id.avPrevio);
		feriasVencidas = (TextView) findViewById(R.id.feriasVencidas);
		vlSerPago = (TextView) findViewById(R.id.vlSerPago);
		vlSalarioContribuicao = (TextView) findViewById(R.id.vlSalarioContribuicao);
		totalSalario = (TextView) findViewById(R.id.totalSalario);
		inssSobreSalarios = (TextView) findViewById(R.id.inssSobreSalarios);
		irSobreSalarios = (TextView) findViewById(R.id.irSobreSalarios);
		totalDeDescontos = (TextView) findViewById(R.id.totalDeDescontos);
		decimoTerceiro = (TextView) findViewById(R.id.decimoTerceiro);
		totalDecimoTerceiro = (TextView) findViewById(R.id.totalDecimoTerceiro);
		inssSobreDecimoTerceiro = (TextView) findViewById(R.id.inssSobreDecimoTerceiro);
		irSobreDecimoTerceiro = (TextView) findViewById(R.id.irSobreDecimoTerceiro);
		totalDeDescontosSobreDecimoTerceiro = (TextView) findViewById(R.id.totalDeDescontosSobreDecimoTerceiro);
		decimoTerceiroIndenizado = (TextView) findViewById(R.id.decimoTerceiroIndenizado);
		feriasProporcionais = (TextView) findViewById(R.id.feriasProporcionais);
		umtercodeFerias = (TextView) findViewById(R.id.umtercodeFerias);
		totalDeFerias = (TextView) findViewById(R.id.totalDeFerias);
		inssSobreFerias = (TextView) findViewById(R.id.inssSobreFerias);
		irSobreFerias = (TextView) findViewById(R.id.irSobreFerias);
		totalDeDescontosSobreFerias = (TextView) findViewById(R.id.totalDeDescontosSobreFerias);
		vlferiasVencidas = (TextView) findViewById(R.id.vlferiasVencidas);
		umtercodeFeriasVencidas = (TextView) findViewById(R.id.umtercodeFeriasVencidas);
		feriasProporcionais_ly2 = (TextView) findViewById(R.id.feriasProporcionais_ly2);
		umtercodeFerias_ly2 = (TextView) findViewById(R.id.umtercodeFerias_ly2);
		totalDeFerias_ly2 = (TextView) findViewById(R.id.totalDeFerias_ly2);
		inssSobreFerias_ly2 = (TextView) findViewById(R.id.inssSobreFerias_ly2);
		irSobreFerias_ly2 = (TextView) findViewById(R.id.irSobreFerias_ly2);
		totalDeDescontosSobreFerias_ly2 = (TextView) findViewById(R.id.totalDeDescontosSobreFerias_ly2);
		vlferiasVencidas_ly1 = (TextView) findViewById(R.id.vlferiasVencidas_ly1);
		umtercodeFeriasVencidas_ly1 = (TextView) findViewById(R.id.umtercodeFeriasVencidas_ly1);
		feriasProporcionais_ly1 = (TextView) findViewById(R.id.feriasProporcionais_ly1);
		umtercodeFerias_ly1 = (TextView) findViewById(R.id.umtercodeFerias_ly1);
		totalDeFerias_ly1 = (TextView) findViewById(R.id.totalDeFerias_ly1);
		inssSobreFerias_ly1 = (TextView) findViewById(R.id.inssSobreFerias_ly1);
		irSobreFerias_ly1 = (TextView) findViewById(R.id.irSobreFerias_ly1);
		totalDeDescontosSobreFerias_ly1 = (TextView) findViewById(R.id.totalDeDescontosSobreFerias_ly1);
		feriasProporcionais_ly3 = (TextView) findViewById(R.id.feriasProporcionais_ly3);
		umtercodeFerias_ly3 = (TextView) findViewById(R.id.umtercodeFerias_ly3);
		totalDeFerias_ly3 = (TextView) findViewById(R.id.totalDeFerias_ly3);
		inssSobreFerias_ly3 = (TextView) findViewById(R.id.inssSobreFerias_ly3);
		irSobreFerias_ly3 = (TextView) findViewById(R.id.irSobreFerias_ly3);
		totalDeDescontosSobreFerias_ly3 = (TextView) findViewById(R.id.totalDeDescontosSobreFerias_ly3);
		feriasIndenizadas_ly1 = (TextView) findViewById(R.id.feriasIndenizadas_ly1);
		umtercodeFeriasIndenizadas_ly1 = (TextView) findViewById(R.id.umtercodeFeriasIndenizadas_ly1);
		feriasIndenizadas_ly3 = (TextView) findViewById(R.id.feriasIndenizadas_ly3);
		umtercodeFeriasIndenizadas_ly3 = (TextView) findViewById(R.id.umtercodeFeriasIndenizadas_ly3);
		vlSalarioAviso = (TextView) findViewById(R.id.vlSalarioAviso);
		totalDeVencimentos = (TextView) findViewById(R.id.totalDeVencimentos);
		totalDeDesconto = (TextView) findViewById(R.id.totalDeDesconto);
		totalLiquido = (TextView) findViewById(R.id.totalLiquido);
		totalOutrosDescontos = (TextView) findViewById(R.id.totalOutrosDescontos);
		vlAvisoIndenizado = (TextView) findViewById(R.id.vlAvisoIndenizado);
		ttOutrosDescontos = (TextView) findViewById(R.id.ttOutrosDescontos);
		ttOutrosVencimentos = (TextView) findViewById(R.id.ttOutrosVencimentos);
		vlQuebraDeContrato = (TextView) findViewById(R.id.vlQuebraDeContrato);
		lyHorasExtras50 = (LinearLayout) findViewById(R.id.lyHorasExtras50);
		lyHorasExtras80 = (LinearLayout) findViewById(R.id.lyHorasExtras80);
		lyHorasExtras100 = (LinearLayout) findViewById(R.id.lyHorasExtras100);
		vlHorasExtras50 = (TextView) findViewById(R.id.vlHorasExtras50);
		vlHorasExtras80 = (TextView) findViewById(R.id.vlHorasExtras80);
		vlHorasExtras100 = (TextView) findViewById(R.id.vlHorasExtras100);
		valorTotalHorasExtras = (TextView) findViewById(R.id.valorTotalHorasExtras);
		ly_valortotalhoraextra = (LinearLayout) findViewById(R.id.ly_valortotalhoraextra);
		lyDescontoHoras = (LinearLayout) findViewById(R.id.lyDescontoHoras);
		lyDescontoDiasDeFalta = (LinearLayout) findViewById(R.id.lyDescontoDiasDeFalta);
		vlDescontoHorasDeAtraso = (TextView) findViewById(R.id.vlDescontoHorasDeAtraso);
		vlDescontoFaltaDias = (TextView) findViewById(R.id.vlDescontoFaltaDias);
		txtFaltaDias = (TextView) findViewById(R.id.txtFaltaDias);
		txtHorasDeAtraso = (TextView) findViewById(R.id.txtHorasDeAtraso);
		valorTotalDescontoFaltas = (TextView) findViewById(R.id.valorTotalDescontoFaltas);
		ly_valortotaldescontofaltas = (LinearLayout) findViewById(R.id.ly_valortotaldescontofaltas);
		vlDescontoSalario = (TextView) findViewById(R.id.vlDescontoSalario);
		vlSaldoFGTS = (TextView) findViewById(R.id.vlSaldoFGTS);
		vlNumeroMeses = (TextView) findViewById(R.id.vlNumeroMeses);
		vlValorFGTSMes = (TextView) findViewById(R.id.vlValorFGTSMes);
		vlValorFGTSMulta = (TextView) findViewById(R.id.vlValorFGTSMulta);
		vlValorFGTSTotal = (TextView) findViewById(R.id.vlValorFGTSTotal);
		valorpensao2 = (TextView) findViewById(R.id.valorpensao2);
		lyPensao2 = (LinearLayout) findViewById(R.id.lyPensao2);
		lyPensaoSalarios = (LinearLayout) findViewById(R.id.lyPensaoSalarios);
		vlPensaoSalario = (TextView) findViewById(R.id.vlPensaoSalario);
		lyPensaoDecimoTerceiro = (LinearLayout) findViewById(R.id.lyPensaoDecimoTerceiro);
		vlPensaoDecimoTerceiro = (TextView) findViewById(R.id.vlPensaoDecimoTerceiro);
		lyPensaoFerias_ly3 = (LinearLayout) findViewById(R.id.lyPensaoFerias_ly3);
		vlPensaoFerias_ly3 = (TextView) findViewById(R.id.vlPensaoFerias_ly3);
		lyPensaoFerias_ly2 = (LinearLayout) findViewById(R.id.lyPensaoFerias_ly2);
		vlPensaoFerias_ly2 = (TextView) findViewById(R.id.vlPensaoFerias_ly2);
		lyPensaoFerias_ly1 = (LinearLayout) findViewById(R.id.lyPensaoFerias_ly1);
		vlPensaoFerias_ly1 = (TextView) findViewById(R.id.vlPensaoFerias_ly1);
		lyPensaoFerias = (LinearLayout) findViewById(R.id.lyPensaoFerias);
		vlPensaoFerias = (TextView) findViewById(R.id.vlPensaoFerias);
		lyDescontoAdDec13 = (LinearLayout) findViewById(R.id.lyDescontoAdDec13);
		lyMultaForaDoPraso = (LinearLayout) findViewById(R.id.lyMultaForaDoPraso);
		valordesconto13 = (TextView) findViewById(R.id.valordesconto13);
		valorcredito477multa = (TextView) findViewById(R.id.valorcredito477multa);
		lyAdicionalNoturno = (LinearLayout) findViewById(R.id.lyAdicionalNoturno);
		ly_feriasvencidas = (LinearLayout) findViewById(R.id.ly_feriasvencidas);
		vlAdcionalNoturno = (TextView) findViewById(R.id.vlAdicionalNoturno);
		lyAdicionalInsalubridade = (LinearLayout) findViewById(R.id.lyAdicionalInsalubridade);
		vlAdicionalInsalubridade = (TextView) findViewById(R.id.vlAdicionalInsalubridade);
	}

	/**
	 * Reason 1 builds its totals from zero, block by block: prorated salary, thirteenth,
	 * proportional vacation and, when flagged, overdue vacation. Each block uses either plain INSS
	 * and IRRF or the values from RetornaPensao computed on that block alone, and its pension is
	 * summed into TotalDePensao. It then subtracts the notice amount when the notice is
	 * "indenizado", adds the Art. 477 credit when not on time, subtracts the advance when flagged
	 * and writes the totals.
	 */
	private void funcRescTipo1() {
		// Verificacao do FGTS
		if (tbFGTSCalcula)
			((TableLayout) findViewById(R.id.TabelaFGTS)).setVisibility(View.VISIBLE);
		// ----------------------------------------
		// Preparacao e Inicializacao das variaveis
		// ----------------------------------------
		dataInicioFerias = new LocalDate(Integer.valueOf(vlDataInicial.substring(6)).intValue(),
				Integer.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());

		// For this reason the vacation period starts at admission itself, so contracts of twelve
		// months or more reach the cap. Admission 10/02/2020 with termination 20/06/2022 gives 28
		// months, 29 after the +1, capped to 12.
		Months mesesFeriasVencidas = Months.monthsBetween(dataInicioFerias, dataAtual);
		Years anos = Years.yearsBetween(dataInicio, dataAtual);
		int mesesFerias = mesesFeriasVencidas.getMonths() + 1;
		// ------------------------------------------
		// Acerto para que Ferias nao Passem de 12/12
		// ------------------------------------------
		if (mesesFerias > 12)
			mesesFerias = 12;
		// Full years of service. Used only to decide how the thirteenth counts its months.
		int auxanos = anos.getYears();

		// Calculo do Salário de Contribuicao para INSS/IRSS
		int diaFinal = Integer.valueOf(vlDataFinal.substring(0, 2)).intValue();
		// Salario por dia baseado em 30 dias
		int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Month lengths are capped at 30 here, so this SalarioPorDia differs from the one at the
		// top of onCreate, which used the real length of the termination month.
		if (diasNoMes > 30)
			diasNoMes = 30;
		// ---------------------------------------
		// Calculo do Salario de Contribuicao Base
		// ---------------------------------------
		SalarioPorDia = SalarioDeContribuicao / diasNoMes;
		// ****** Verificando se ainda esta Trabalhando no Mes de Rescisao
		if (diaFinal < diasNoMes) {
			SalarioDeContribuicao = (SalarioPorDia * diaFinal);
		}

		// Acrescentar Horas Extras aos Vencimentos Salariais
		SalarioDeContribuicao = SalarioDeContribuicao + ValorTotalHoraExtra + ValorAdNoturno;

		// Ajuste em Salario de Contribuicao devido aos Descontos das Horas Faltantes
		SalarioDeContribuicao = SalarioDeContribuicao - ValorTotalDescontoFalta;

		// These values stand unless payroll pension is on. In that case the block below replaces
		// INSS and IRRF with the ones RetornaPensao returns for the same base.
		ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
		SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
		ValorIrrf = Impostos.calculaIrrf(SalarioDeContribuicao, 0.0, ValorInss, 0.0);

		// Variaveis temporarias
		TotalDeVencimentos = 0.0;
		TotalDeDescontos = 0.0;
		TotalDePensao = 0.0;
		ValorLiquido = 0.0;

		/* Verificando se a pensao ja estava previamente definida */
		if (cbPensaoFolha) {
				// RetornaPensao receives the base, the pension percentage and zero dependents. The
				// code takes the returned item's getPensao, getInss and getIr as this block's
				// pension, INSS and IRRF, overwriting the values computed just above.
				item = Impostos.RetornaPensao(SalarioDeContribuicao, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				ValorInss = item.getInss();
				SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
				ValorIrrf = item.getIr();

				// First additions to the running totals, all of which were reset to zero just
				// before.
				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + SalarioDeContribuicao;
				TotalDeDescontos = TotalDeDescontos + (ValorInss + ValorIrrf + ValorPensao);
				ValorLiquido = ValorLiquido + (SalarioDeContribuicao - (ValorInss + ValorIrrf + ValorPensao));
		} else {
			TotalDeVencimentos = TotalDeVencimentos + SalarioDeContribuicao;
			TotalDeDescontos = TotalDeDescontos + (ValorInss + ValorIrrf);
			ValorLiquido = ValorLiquido + (SalarioDeContribuicao - (ValorInss + ValorIrrf));
		}

		// The transport voucher is charged once, against the net and the discounts, right after
		// the salary block.
		ValorLiquido = ValorLiquido -  VtDescontoDoSalario ;
 		TotalDeDescontos = TotalDeDescontos +  VtDescontoDoSalario ;

		/** Mostrar Resultados 1 */
		vlSalarioContribuicao.setText( " (" + diaFinal + "/" + diasNoMes + ") " + df.format(SalarioDeContribuicao) + " [INSS:" + df.format(ValorInss) + "]");
		// The salary row shows the prorated SalarioDeContribuicao before any discount.
		totalSalario.setText(df.format(SalarioDeContribuicao));
		inssSobreSalarios.setText(df.format(ValorInss));

		irSobreSalarios.setText(df.format(ValorIrrf));

		// With pension on, the salary's discount row includes the pension as well as the transport
		// voucher.
		if (cbPensaoFolha) {
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + ValorPensao + VtDescontoDoSalario));
			vlPensaoSalario.setText(df.format(ValorPensao));
			lyPensaoSalarios.setVisibility(View.VISIBLE);
		} else {
			lyPensaoSalarios.setVisibility(View.GONE);
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + VtDescontoDoSalario));
		}
		// ***********
		// 13 Salario
		// ***********
		int mesesParaDecimo = Integer.valueOf(vlDataFinal.substring(3, 5)).intValue()
				- Integer.valueOf(vlDataInicial.substring(3, 5)).intValue();

		// ---------------
		// Ajuste do Ano 2
		// ---------------
		if (auxanos > 0 || dataAtual.getYear() > dataInicio.getYear()) {
			// After a full year, or when termination falls in a later calendar year than
			// admission, the thirteenth counts the months of the termination year before the
			// termination month. Example: admission 10/02/2020 and termination 20/06/2022 give
			// 5, shown as 6/12 because the 20th is after the 15th.
			mesesParaDecimo = Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() - 1;
		}

		// Within one calendar year the count is termination month minus admission month. Above one
		// month, ending after the 15th adds the termination month: admission 10/02 and termination
		// 20/06 of the same year give 4, shown as 5/12.
		if (mesesParaDecimo > 1) {
			if (diaFinal > 15) {
				Salario13 = SalarioBaseInformado / 12 * (mesesParaDecimo + 1);
				Label13 = " (" + (mesesParaDecimo + 1) + "/12) ";
			} else {
				Salario13 = SalarioBaseInformado / 12 * (mesesParaDecimo);
				Label13 = " (" + mesesParaDecimo + "/12) ";
			}
			Salario13Inss = Impostos.calculaInss(Salario13);
			Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
		} else {
			// At one month or less, ending after the 15th also adds the termination month.
			if (mesesParaDecimo > 0 || diaFinal > 15) {
				// At one month or less: a count of 1 ending on the 20th gives 2/12, and ending on
				// the 10th gives 1/12. A count of 0 ending on the 20th gives 1/12, while ending by
				// the 15th falls to the else branch with 0/12.
				if (diaFinal > 15)
					mesesParaDecimo = mesesParaDecimo + 1;
				Salario13 = SalarioBaseInformado / 12 * mesesParaDecimo;
				Label13 = " (" + mesesParaDecimo + "/12) ";
				Salario13Inss = Impostos.calculaInss(Salario13);
				Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
			} else {
				Salario13 = 0.00;
				Salario13Inss = 0.00;
				Salario13Irrf = 0.00;
				Label13 = " (0/12) ";
			}
		}

		// Se tiver pensao
		if (cbPensaoFolha) {
				// The pension on the thirteenth is computed on the thirteenth alone. Its INSS and
				// IRRF replace the ones calculated from Salario13 above.
				item = Impostos.RetornaPensao(Salario13, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				Salario13Inss = item.getInss();
				Salario13Irrf = item.getIr();

				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + Salario13;
				TotalDeDescontos = TotalDeDescontos + (Salario13Inss + Salario13Irrf + ValorPensao);
				ValorLiquido = ValorLiquido + (Salario13 - (Salario13Inss + Salario13Irrf + ValorPensao));
		} else {
			TotalDeVencimentos = TotalDeVencimentos + Salario13;
			TotalDeDescontos = TotalDeDescontos + (Salario13Inss + Salario13Irrf);
			ValorLiquido = ValorLiquido + (Salario13 - (Salario13Inss + Salario13Irrf));
		}

		/** Mostrar Resultados 2 */
		decimoTerceiro.setText(Label13 + df.format(Salario13));
		totalDecimoTerceiro.setText(df.format(Salario13));
		inssSobreDecimoTerceiro.setText(df.format(Salario13Inss));
		irSobreDecimoTerceiro.setText(df.format(Salario13Irrf));

		// Se tiver pensao
		if (cbPensaoFolha) {
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss + ValorPensao));
			vlPensaoDecimoTerceiro.setText(df.format(ValorPensao));
			lyPensaoDecimoTerceiro.setVisibility(View.VISIBLE);
		} else {
			lyPensaoDecimoTerceiro.setVisibility(View.GONE);
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss));
		}

		// feriasProporcionais
		if (diaFinal > 15) {
			// After the 15th all of mesesFerias counts, otherwise one month fewer. Admission
			// 10/02/2024 with termination 20/06/2024 gives 4 months, 5 with the +1, shown as 5/12.
			// Termination on 05/06/2024 gives 3 months, 4 with the +1, shown as 3/12.
			SalarioFerias = SalarioBaseInformado / 12 * (mesesFerias);
			LabelFerias = " (" + mesesFerias + "/12) ";

		} else {
			SalarioFerias = SalarioBaseInformado / 12 * (mesesFerias - 1);
			LabelFerias = " (" + (mesesFerias - 1) + "/12) ";

		}
		SalarioFeriasUmTerco = SalarioFerias / 3;
		// Proportional vacation carries zero INSS here. With pension on, the INSS and IRRF in the
		// item returned below are not used for it.
		SalarioFeriasInss = 0.00;

		// Se tiver pensao
		if (cbPensaoFolha) {
				// The pension on proportional vacation is based on the vacation plus its third.
				// ValorPensao keeps this value until the overdue block replaces it.
				item = Impostos.RetornaPensao((SalarioFerias + SalarioFeriasUmTerco), PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFerias + SalarioFeriasUmTerco);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInss + ValorPensao);
				ValorLiquido = ValorLiquido + ((SalarioFerias + SalarioFeriasUmTerco) - (SalarioFeriasInss + ValorPensao));

		} else {
			TotalDeVencimentos = TotalDeVencimentos + (SalarioFerias + SalarioFeriasUmTerco);
			TotalDeDescontos = TotalDeDescontos + SalarioFeriasInss;
			ValorLiquido = ValorLiquido + ((SalarioFerias + SalarioFeriasUmTerco) - SalarioFeriasInss);
		}

		// **************
		// Ferias Vencida
		// **************
		if (tbFeriasVencidas) {
			((LinearLayout) findViewById(R.id.layout_ferias_vencidas)).setVisibility(View.VISIBLE);

			// Overdue vacation is one full SalarioBaseInformado plus a third, however long the
			// service.
			SalarioFeriasVencidas = SalarioBaseInformado;
			SalarioFeriasUmTercoVencidas = SalarioFeriasVencidas / 3;

			// Se tiver pensao
			if (cbPensaoFolha) {
				item = Impostos.RetornaPensao(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas, PercentualPensao, NumDependentes);
					ValorPensao = item.getPensao();
					SalarioFeriasInssVencidas = item.getInss();
					SalarioFeriasIrrf = item.getIr();

					TotalDePensao = TotalDePensao + ValorPensao;
					ValorLiquido = ValorLiquido + ((SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas) - (SalarioFeriasInssVencidas
							+ SalarioFeriasIrrf + ValorPensao));
					TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
					TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao);
			} else {
				// Without pension, INSS and IRRF are both computed on overdue vacation plus its
				// third, so 3000.00 gives a 4000.00 base.
				SalarioFeriasInssVencidas = Impostos.calculaInss(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas, 0.0, SalarioFeriasInssVencidas,
						0.0);
				ValorLiquido = ValorLiquido
						+ ((SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas) - (SalarioFeriasInssVencidas + SalarioFeriasIrrf));
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf);
			}

			vlferiasVencidas.setText(df.format(SalarioFeriasVencidas));
			umtercodeFeriasVencidas.setText(df.format(SalarioFeriasUmTercoVencidas));
			feriasProporcionais.setText(df.format(SalarioFerias));
			umtercodeFerias.setText(df.format(SalarioFeriasUmTerco));
			totalDeFerias.setText(df.format(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas));
			// Only the overdue INSS is shown here, because proportional vacation has none.
			inssSobreFerias.setText(df.format(SalarioFeriasInssVencidas));
			irSobreFerias.setText(df.format(SalarioFeriasIrrf));

			if (cbPensaoFolha) {
				// ValorPensao here is the last one computed, the overdue-vacation pension. The
				// proportional-vacation pension appears only within TotalDePensao.
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao));
				vlPensaoFerias.setText(df.format(ValorPensao));
				lyPensaoFerias.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias.setVisibility(View.GONE);
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInssVencidas + SalarioFeriasIrrf));
			}
			
		} else {
			// **********************
			// Ferias Proporcionais
			// **********************

			((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais)).setVisibility(View.VISIBLE);

			// The proportional panel has zero IRRF.
			SalarioFeriasIrrf = 0.00;

			feriasProporcionais_ly2.setText(LabelFerias + df.format(SalarioFerias));
			umtercodeFerias_ly2.setText(df.format((SalarioFeriasUmTerco)));
			totalDeFerias_ly2.setText(df.format((SalarioFerias + SalarioFeriasUmTerco)));
			inssSobreFerias_ly2.setText(df.format(SalarioFeriasInss));
			irSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf));

			if (cbPensaoFolha) {
				// Without overdue vacation, ValorPensao still holds the pension on proportional
				// vacation from the block above.
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + ValorPensao));
				vlPensaoFerias_ly2.setText(df.format(ValorPensao));
				lyPensaoFerias_ly2.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias_ly2.setVisibility(View.GONE);
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss));
			}
		}

		// *************************
		// Aviso Prévio Indenizado ?
		// *************************
		if (txtMotivoRescisaoAviso.equals("indenizado")) {
			((LinearLayout) findViewById(R.id.layout_outros_descontos)).setVisibility(View.VISIBLE);

			// Recalculo do Saldo Liquido dos Vencimentos
			ValorLiquido = ValorLiquido - SalarioIndelizacao;
			// For this reason the indemnified notice is a discount. SalarioIndelizacao is the last
			// salary plus overtime minus absences, with no insalubridade or proration, and it is
			// taken from the net. Example: 3000.00 with 187.50 of overtime subtracts 3187.50.
			TotalDeDescontos = TotalDeDescontos + SalarioIndelizacao;

			vlAvisoIndenizado.setText(df.format(SalarioIndelizacao));
			ttOutrosDescontos.setText(df.format(SalarioIndelizacao));
		}

		// Total da pensao calculada nas etapas anteriores
		if (cbPensaoFolha) {
			// The pension summed over all blocks, formatted with the same 999.99 split as the
			// shared rows.
			lyPensao2.setVisibility(View.VISIBLE);
			
			if (TotalDePensao <= 999.99) {
				valorpensao2.setText(df.format(TotalDePensao).replace(".", ","));
			} else {
				String temp = dfUs.format(TotalDePensao).replace(",", ";");
				valorpensao2.setText(temp.replace(".", ",").replace(";", "."));
			}

		} else {
			lyPensao2.setVisibility(View.GONE);
			ValorPensao = 0.00;
		}

		// **************************
		// MULTA FORA DO PRAZO Art477
		// **************************
		if (!cbResNoPrazo) {

			// When cbResNoPrazo is false, the Art. 477 credit adds one SalarioBaseInformado to the
			// net and to earnings.
			lyMultaForaDoPraso.setVisibility(View.VISIBLE);
			
			if (SalarioBaseInformado <= 999.99) {
				valorcredito477multa.setText(df.format(SalarioBaseInformado).replace(".", ","));
			} else {
				String temp = dfUs.format(SalarioBaseInformado).replace(",", ";");
				valorcredito477multa.setText(temp.replace(".", ",").replace(";", "."));
			}

			ValorLiquido = ValorLiquido + SalarioBaseInformado;
			TotalDeVencimentos = TotalDeVencimentos + SalarioBaseInformado;
		} else {
			lyMultaForaDoPraso.setVisibility(View.GONE);
		}

		// ******************
		// Deducao 13/Ferias ?
		// ******************
		if (cbad13Ferias) {
			lyDescontoAdDec13.setVisibility(View.VISIBLE);
			
			// The advance is parsed with Double.valueOf and needs a dot decimal. An empty value
			// throws NumberFormatException.
			Double descontoFerias = Double.valueOf(vlad13FeriasValor);
			if (descontoFerias <= 999.99) {
				valordesconto13.setText(df.format(descontoFerias).replace(".", ","));
			} else {
				String temp = dfUs.format(descontoFerias).replace(",", ";");
				valordesconto13.setText(temp.replace(".", ",").replace(";", "."));
			}

			// The advance only lowers the net and raises the discounts. No tax or pension is
			// recalculated for it.
			ValorLiquido = ValorLiquido - descontoFerias;
			TotalDeDescontos = TotalDeDescontos + descontoFerias;
		} else {
			lyDescontoAdDec13.setVisibility(View.GONE);
		}

		/** Mostrar Resultados Totais */
		vlSerPago.setText(df.format(ValorLiquido));
		totalDeVencimentos.setText(df.format(TotalDeVencimentos));
		totalDeDesconto.setText(df.format(TotalDeDescontos));
		totalLiquido.setText(df.format(ValorLiquido));

	}

	/**
	 * Reason 2 follows the block order of reason 1 but treats an "indenizado" notice as earnings.
	 * It pays notice for 30 days plus three per full year, adds one indemnified twelfth to the
	 * thirteenth and to vacation, and chooses among four vacation panels by notice type and
	 * overdue vacation. It also fills the FGTS table when tbFGTSCalcula is set. With pension on,
	 * the notice and the indemnified vacation add only the pension increase they cause.
	 */
	private void funcRescTipo2() {
		/*
		 * Motivo: Fim do Periodo de Experiencia Direitos: Saldo de Saldo FGTS + 40% multa Decimo Teceiro
		 * Proporcional Ferias Proporcionais mais 1/3 Salario do Mes
		 */
		
		// Verificacao do FGTS
		if (tbFGTSCalcula)
			((TableLayout) findViewById(R.id.TabelaFGTS)).setVisibility(View.VISIBLE);

		Years anos = Years.yearsBetween(dataInicio, dataAtual);
		// Vacation counts from the last anniversary of admission (the admission date itself while
		// the contract is under a year).
		dataInicioFerias = dataInicio.plusYears(anos.getYears());

		// Full months since admission, used only for the FGTS estimate. Admission 10/02/2022 with
		// termination 20/06/2024 gives 28.
		Months meses = Months.monthsBetween(dataInicio, dataAtual);
		Months mesesFeriasVencidas = Months.monthsBetween(dataInicioFerias, dataAtual);
		int mesesTrab = meses.getMonths();
		// Counted from the last anniversary: admission 10/02/2022 with termination 20/06/2024
		// starts on 10/02/2024 and gives 4 full months, 5 with the +1.
		int mesesFerias = mesesFeriasVencidas.getMonths() + 1;
		// ------------------------------------------
		// Acerto para que Ferias nao Passem de 12/12
		// ------------------------------------------
		if (mesesFerias > 12)
			mesesFerias = 12;
		int auxanos = anos.getYears();
		// Calculo do Salário de Contribuicao para INSS/IRSS
		int diaFinal = Integer.valueOf(vlDataFinal.substring(0, 2)).intValue();
		// Salario por dia baseado em 30 dias
		int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (diasNoMes > 30)
			diasNoMes = 30;
		// Calculo do Salario de Contribuicao Base
		SalarioPorDia = SalarioDeContribuicao / diasNoMes;
		// 3 dias de aviso por ano trabalhado
		int diasAviso = auxanos * 3;		
		// ****** Verificando se ainda esta Trabalhando no Mes de Rescisao
		if (diaFinal < diasNoMes) {
			SalarioDeContribuicao = (SalarioPorDia * diaFinal);
		}

		// Acrescentar Horas Extras e descontar faltas
		SalarioDeContribuicao = SalarioDeContribuicao + ValorTotalHoraExtra + ValorAdNoturno;
		SalarioDeContribuicao = SalarioDeContribuicao - ValorTotalDescontoFalta;

		ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
		SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
		ValorIrrf = Impostos.calculaIrrf(SalarioDeContribuicao, 0.0, ValorInss, 0.0);
		
		// Variaveis temporarias
		TotalDeVencimentos = 0.0;
		TotalDeDescontos = 0.0;
		TotalDePensao = 0.0;
		ValorLiquido = 0.0;
		// Verificando se a pensao ja estava previamente definida
		if (cbPensaoFolha) {
				item = Impostos.RetornaPensao(SalarioDeContribuicao, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				ValorInss = item.getInss();
				SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
				ValorIrrf = item.getIr();
				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + SalarioDeContribuicao;
				TotalDeDescontos = TotalDeDescontos + (ValorInss + ValorIrrf + ValorPensao);
				ValorLiquido = ValorLiquido + (SalarioDeContribuicao - (ValorInss + ValorIrrf + ValorPensao));
		} else {
			TotalDeVencimentos = TotalDeVencimentos + SalarioDeContribuicao;
			TotalDeDescontos = TotalDeDescontos + (ValorInss + ValorIrrf);
			ValorLiquido = ValorLiquido + (SalarioDeContribuicao - (ValorInss + ValorIrrf));
		}

		ValorLiquido = ValorLiquido - VtDescontoDoSalario;
		TotalDeDescontos = TotalDeDescontos + VtDescontoDoSalario ;

		// Mostrar Resultados 1
		vlSalarioContribuicao.setText(" (" + diaFinal + "/" + diasNoMes + ") " + df.format(SalarioDeContribuicao) + " [INSS:"
				+ df.format(ValorInss) + "]");
		
		// Aviso Indenizado
		if (txtMotivoRescisaoAviso.equals("indenizado")) {
			// Notice pay is a thirtieth of SalarioBaseInformado per day, over 30 days plus
			// diasAviso. For 3000.00 with 2 full years: 100.00 × 36 = 3600.00.
			SalarioDeAvisoPrevio = (SalarioBaseInformado/30)*(diasAviso+30);					
			// Se tiver pensao
			if (cbPensaoFolha) {
					// The salary's pension charged above becomes the one on salary and notice, so
					// only what the notice adds is charged here.
					Double pensaoSalario = ValorPensao;
					item = Impostos.RetornaPensao(SalarioDeContribuicao + SalarioDeAvisoPrevio, PercentualPensao, NumDependentes);
					ValorPensao = item.getPensao();
					// Example: if the pension was 300.00 on the salary and 660.00 on salary plus
					// notice, 360.00 more is charged and ValorPensao becomes 660.00.
					TotalDePensao = TotalDePensao + (ValorPensao - pensaoSalario);
					TotalDeDescontos = TotalDeDescontos + (ValorPensao - pensaoSalario);
					ValorLiquido = ValorLiquido - (ValorPensao - pensaoSalario);
			}
			// Mostrar Resultado
			totalSalario.setText(df.format(SalarioDeContribuicao + SalarioDeAvisoPrevio));
			// Lancando os novos resultados
			ValorLiquido = ValorLiquido + SalarioDeAvisoPrevio;
			// The notice adds to the net and to earnings but not to the tax base. ValorInss and
			// ValorIrrf stay those of the salary alone.
			TotalDeVencimentos = TotalDeVencimentos + SalarioDeAvisoPrevio;
		} else {
			totalSalario.setText(df.format(SalarioDeContribuicao));
		}
		inssSobreSalarios.setText(df.format(ValorInss));
		irSobreSalarios.setText(df.format(ValorIrrf));
		if (cbPensaoFolha) {
			// With indemnified notice and pension on, ValorPensao here is the pension on salary
			// and notice together.
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + ValorPensao + VtDescontoDoSalario));
			vlPensaoSalario.setText(df.format(ValorPensao));
			lyPensaoSalarios.setVisibility(View.VISIBLE);
		} else {
			lyPensaoSalarios.setVisibility(View.GONE);
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + VtDescontoDoSalario));
		}

		// MostrarResultados FGTS
		if (tbFGTSCalcula) {
			// FGTS is estimated as 8% of SalarioBaseInformado per full month since admission, plus
			// 40% of that as the fine. For 3000.00 over 28 months: 240.00 × 28 = 6720.00, a
			// 2688.00 fine, 9408.00 in all.
			Double valorfgtstotal = ((SalarioBaseInformado * 8 / 100) * (mesesTrab));
			Double valormulta = valorfgtstotal * 0.40;
			// These rows always use dfUs, with ":" standing in for the grouping commas during the
			// swap, so every amount comes out in the "9.408,00" form.
			vlSaldoFGTS.setText(dfUs.format(valorfgtstotal).replace(",", ":").replace(".", ",").replace(":", "."));
			vlNumeroMeses.setText(String.valueOf(mesesTrab));
			vlValorFGTSMes.setText(dfUs.format((SalarioBaseInformado * 8 / 100)).replace(",", ":").replace(".", ",").replace(":", "."));
			vlValorFGTSMulta.setText(dfUs.format(valormulta).replace(",", ":").replace(".", ",").replace(":", "."));

			Double valorfinal = valorfgtstotal + valormulta;
			vlValorFGTSTotal.setText(dfUs.format(valorfinal).replace(",", ":").replace(".", ",").replace(":", "."));
		}

		// Inicializando Variaveis
		Salario13Indenizado = 0.0;

		// Counted as in reason 1: the month difference within one calendar year, or the months
		// before termination after a full year or across calendar years.
		int mesesParaDecimo = Integer.valueOf(vlDataFinal.substring(3, 5)).intValue()
				- Integer.valueOf(vlDataInicial.substring(3, 5)).intValue();
		if (auxanos > 0 || dataAtual.getYear() > dataInicio.getYear()) {
			mesesParaDecimo = Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() - 1;
		}
		if (mesesParaDecimo > 1) {
			if (diaFinal > 15) {
				Salario13 = SalarioBaseInformado / 12 * (mesesParaDecimo + 1);
				Label13 = " (" + (mesesParaDecimo + 1) + "/12) ";
			} else {
				Salario13 = ((SalarioBaseInformado / 12) * (mesesParaDecimo));
				Label13 = " (" + mesesParaDecimo + "/12) ";
			}
			Salario13Inss = Impostos.calculaInss(Salario13);
			// 13 Indenizado
			if (txtMotivoRescisaoAviso.equals("indenizado")) {
				// The indemnified twelfth is set only when the notice is "indenizado" and some
				// thirteenth is due. With 0/12 it stays at the 0.0 set above. Without pension,
				// INSS and IRRF are computed on Salario13 alone.
				Salario13Indenizado = ((SalarioBaseInformado / 12) * (1));
				Salario13IndenizadoInss = 0.00;
			}
			Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
		} else {
			if (mesesParaDecimo > 0 || diaFinal > 15) {
				if (diaFinal > 15)
					mesesParaDecimo = mesesParaDecimo + 1;
				Salario13 = ((SalarioBaseInformado / 12) * (mesesParaDecimo));
				Label13 = " (" + mesesParaDecimo + "/12) ";
				Salario13Inss = Impostos.calculaInss(Salario13);
				// 13 Indenizado
				if (txtMotivoRescisaoAviso.equals("indenizado")) {
					Salario13Indenizado = ((SalarioBaseInformado / 12) * (1));
					Salario13IndenizadoInss = 0.00;
				}
				Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
			} else {
				Salario13 = 0.00;
				Salario13Inss = 0.00;
				Salario13Irrf = 0.00;
				Label13 = " (0/12) ";
			}
		}

		// Se tiver pensao
		if (cbPensaoFolha) {
				// The pension on the thirteenth covers the proportional part and the indemnified
				// twelfth together. Its INSS and IRRF replace those calculated on Salario13 alone.
				item = Impostos.RetornaPensao(Salario13 + Salario13Indenizado, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				Salario13Inss = item.getInss();
				Salario13Irrf = item.getIr();
				
				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + (Salario13 + Salario13Indenizado);
				TotalDeDescontos = TotalDeDescontos + (Salario13Inss + Salario13Irrf + ValorPensao);
				ValorLiquido = ValorLiquido + (Salario13 + Salario13Indenizado - (Salario13Inss + Salario13Irrf + ValorPensao));
				
		} else {
			TotalDeVencimentos = TotalDeVencimentos + (Salario13 + Salario13Indenizado);
			TotalDeDescontos = TotalDeDescontos + (Salario13Inss + Salario13Irrf);
			ValorLiquido = ValorLiquido + (Salario13 + Salario13Indenizado - (Salario13Inss + Salario13Irrf));
		}
		// Mostrar Resultados 2
		decimoTerceiro.setText(Label13 + df.format(Salario13));
		// The total row includes the indemnified twelfth, while the labeled row above shows only
		// the proportional thirteenth.
		totalDecimoTerceiro.setText(df.format(Salario13 + Salario13Indenizado));
		inssSobreDecimoTerceiro.setText(df.format(Salario13Inss));
		irSobreDecimoTerceiro.setText(df.format(Salario13Irrf));
		// Se tiver pensao
		if (cbPensaoFolha) {
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss + ValorPensao));
			vlPensaoDecimoTerceiro.setText(df.format(ValorPensao));
			lyPensaoDecimoTerceiro.setVisibility(View.VISIBLE);
		} else {
			lyPensaoDecimoTerceiro.setVisibility(View.GONE);
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss));
		}

		// feriasProporcionais
		if (diaFinal > 15) {
			SalarioFerias = (SalarioBaseInformado / 12) * (mesesFerias);
			LabelFerias = " (" + (mesesFerias) + "/12) ";
		} else {
			SalarioFerias = (SalarioBaseInformado / 12) * (mesesFerias - 1);
			LabelFerias = " (" + (mesesFerias - 1) + "/12) ";
		}
		SalarioFeriasUmTerco = SalarioFerias / 3;
		SalarioFeriasInss = 0.00;
		SalarioFeriasUmTercoInss = 0.00;

		// Se tiver pensao
		if (cbPensaoFolha) {
				item = Impostos.RetornaPensao(SalarioFerias + SalarioFeriasUmTerco, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFerias + SalarioFeriasUmTerco);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInss + SalarioFeriasUmTercoInss + ValorPensao);
				ValorLiquido = ValorLiquido
						+ ((SalarioFerias + SalarioFeriasUmTerco) - (SalarioFeriasInss + SalarioFeriasUmTercoInss + ValorPensao));
		} else {
			TotalDeVencimentos = TotalDeVencimentos + (SalarioFerias + SalarioFeriasUmTerco);
			TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInss + SalarioFeriasUmTercoInss);
			ValorLiquido = ValorLiquido + ((SalarioFerias + SalarioFeriasUmTerco) - (SalarioFeriasInss + SalarioFeriasUmTercoInss));
		}

		// Ferias Indenizadas
		if (txtMotivoRescisaoAviso.equals("indenizado")) {
			// One indemnified twelfth of vacation plus its third: 3000.00 gives 250.00 and 83.33.
			// Both are added to the net and to earnings, with no INSS.
			SalarioFeriasIndenizadas = (SalarioBaseInformado / 12) * 1;
			SalarioFeriasIndenizadasUmTerco = SalarioFeriasIndenizadas / 3;
			// Se tiver pensao
			if (cbPensaoFolha) {
					// The proportional vacation's pension was charged above, so only what the
					// indemnified twelfth adds to the whole vacation's pension is charged here.
					Double pensaoFerias = ValorPensao;
					item = Impostos.RetornaPensao(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasIndenizadas + SalarioFeriasIndenizadasUmTerco, PercentualPensao, NumDependentes);
					ValorPensao = item.getPensao();
					TotalDePensao = TotalDePensao + (ValorPensao - pensaoFerias);
					ValorLiquido = ValorLiquido + (SalarioFeriasIndenizadas + SalarioFeriasIndenizadasUmTerco - (ValorPensao - pensaoFerias));
					TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasIndenizadas + SalarioFeriasIndenizadasUmTerco);
					TotalDeDescontos = TotalDeDescontos + (ValorPensao - pensaoFerias);
			} else {
				ValorLiquido = ValorLiquido + (SalarioFeriasIndenizadas + SalarioFeriasIndenizadasUmTerco);
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasIndenizadas + SalarioFeriasIndenizadasUmTerco);
			}
			SalarioFeriasIndenizadasInss = 0.00;
			SalarioFeriasIndenizadasUmTercoInss = 0.00;
		}

		// **************
		// Ferias Vencida
		// **************
		if (tbFeriasVencidas) {
			// Four vacation panels are possible. With "indenizado" notice and overdue vacation:
			// Id_salarioIndenizado, Id_decimoTerceiroIndenizado and
			// layout_ferias_vencidas_indenizadas. With "indenizado" notice and no overdue
			// vacation: the same two ids with Layout_ferias_proporcionais_indenizadas. Otherwise
			// layout_ferias_vencidas or Layout_ferias_proporcionais. The text blocks at the end
			// fill the fields of the panel shown.
			if (txtMotivoRescisaoAviso.equals("indenizado")) {
				((LinearLayout) findViewById(R.id.Id_salarioIndenizado)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.Id_decimoTerceiroIndenizado)).setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.layout_ferias_vencidas_indenizadas)).setVisibility(View.VISIBLE);
			} else {
				((LinearLayout) findViewById(R.id.layout_ferias_vencidas)).setVisibility(View.VISIBLE);
			}

			// Preparar para resultado
			SalarioFeriasVencidas = SalarioBaseInformado;
			// Overdue vacation is computed the same way under either notice type.
			SalarioFeriasUmTercoVencidas = SalarioFeriasVencidas / 3;

			// Calculo das Ferias Vencidas/INSS e IRSS
			if (cbPensaoFolha) {
				// ValorPensao is replaced by the overdue-vacation pension, which the panels below
				// show.
				item = Impostos.RetornaPensao(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				SalarioFeriasInssVencidas = item.getInss();
				SalarioFeriasIrrf = item.getIr();

				TotalDePensao = TotalDePensao + ValorPensao;
				// Recalcular ValorLiquido
				ValorLiquido = ValorLiquido
						+ ((SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas) - (SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao));
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao);

			} else {
				SalarioFeriasInssVencidas = Impostos.calculaInss(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas, 0.0, SalarioFeriasInssVencidas,
						0.0);
				ValorLiquido = ValorLiquido
						+ ((SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas) - (SalarioFeriasInssVencidas + SalarioFeriasIrrf));
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf);
			}
			
		} else if (txtMotivoRescisaoAviso.equals("indenizado")) {

			((LinearLayout) findViewById(R.id.Id_salarioIndenizado)).setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.Id_decimoTerceiroIndenizado)).setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais_indenizadas)).setVisibility(View.VISIBLE);
			SalarioFeriasIrrf = 0.00;

		} else {
			((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais)).setVisibility(View.VISIBLE);
			SalarioFeriasIrrf = 0.00;
		}

		// Aviso Indenizado e Nao Existe Ferias Vencida
		if (txtMotivoRescisaoAviso.equals("indenizado") && !tbFeriasVencidas) {

			// Panel _ly3 shows proportional and indemnified vacation with their thirds. With
			// pension on, ValorPensao here is the pension on all those vacation amounts, from the
			// indemnified block.
			feriasProporcionais_ly3.setText(LabelFerias + df.format(SalarioFerias));
			umtercodeFerias_ly3.setText(df.format((SalarioFeriasUmTerco)));
			feriasIndenizadas_ly3.setText((df.format(SalarioFeriasIndenizadas)));
			umtercodeFeriasIndenizadas_ly3.setText((df.format(SalarioFeriasIndenizadasUmTerco)));

			totalDeFerias_ly3.setText(df.format(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasIndenizadas + SalarioFeriasIndenizadasUmTerco));
			inssSobreFerias_ly3.setText(df.format(SalarioFeriasInss));
			irSobreFerias_ly3.setText(df.format(SalarioFeriasIrrf));
			
			if (cbPensaoFolha) {
				totalDeDescontosSobreFerias_ly3.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + ValorPensao));
				vlPensaoFerias_ly3.setText(df.format(ValorPensao));
				lyPensaoFerias_ly3.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias_ly3.setVisibility(View.GONE);
				totalDeDescontosSobreFerias_ly3.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss));
			}
			
			// The day count shown is 30 plus diasAviso, so two full years read "(36 dias, ...)".
			vlSalarioAviso.setText("(" + (diasAviso + 30) + " dias, de acordo com a Lei 12.506/2011) " + df.format(SalarioDeAvisoPrevio));
			decimoTerceiroIndenizado.setText(df.format(Salario13Indenizado));
		}
		// Nao Existe Aviso Indenizado nem Ferias Vencida
		if (!txtMotivoRescisaoAviso.equals("indenizado") && !tbFeriasVencidas) {

			// Panel _ly2: no indemnified notice and no overdue vacation.
			feriasProporcionais_ly2.setText(LabelFerias + df.format(SalarioFerias));
			umtercodeFerias_ly2.setText(df.format((SalarioFeriasUmTerco)));

			totalDeFerias_ly2.setText(df.format((SalarioFerias + SalarioFeriasUmTerco)));
			inssSobreFerias_ly2.setText(df.format(SalarioFeriasInss));
			irSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf));

			if (cbPensaoFolha) {
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + ValorPensao));
				vlPensaoFerias_ly2.setText(df.format(ValorPensao));
				lyPensaoFerias_ly2.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias_ly2.setVisibility(View.GONE);
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss));
			}
		}

		// Com Aviso Indenizado e Com Ferias Vencida
		if (txtMotivoRescisaoAviso.equals("indenizado") && tbFeriasVencidas){

			// Panel _ly1: its total adds proportional, overdue and indemnified vacation with their
			// thirds.
			vlferiasVencidas_ly1.setText( df.format(SalarioFeriasVencidas) );
			umtercodeFeriasVencidas_ly1.setText(df.format(SalarioFeriasUmTercoVencidas));
			
			feriasProporcionais_ly1.setText(LabelFerias + df.format(SalarioFerias));
			umtercodeFerias_ly1.setText(df.format((SalarioFeriasUmTerco)));
			
			feriasIndenizadas_ly1.setText((df.format(SalarioFeriasIndenizadas)));
			umtercodeFeriasIndenizadas_ly1.setText((df.format(SalarioFeriasIndenizadasUmTerco)));
			vlSalarioAviso.setText("(" + (diasAviso + 30) + " dias, de acordo com a Lei 12.506/2011) " + df.format(SalarioDeAvisoPrevio));
			decimoTerceiroIndenizado.setText(df.format(Salario13Indenizado));
			totalDeFerias_ly1.setText(df.format(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas + SalarioFeriasIndenizadas + SalarioFeriasIndenizadasUmTerco));
			inssSobreFerias_ly1.setText(df.format(SalarioFeriasInss + SalarioFeriasInssVencidas));
			irSobreFerias_ly1.setText(df.format(SalarioFeriasIrrf));
			
			if (cbPensaoFolha) {
				totalDeDescontosSobreFerias_ly1.setText(df.format(SalarioFeriasInss + SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao));
				vlPensaoFerias_ly1.setText(df.format(ValorPensao));
				lyPensaoFerias_ly1.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias_ly1.setVisibility(View.GONE);
				totalDeDescontosSobreFerias_ly1.setText(df.format(SalarioFeriasInss + SalarioFeriasInssVencidas + SalarioFeriasIrrf));
			}

		}
		
		// Não tem Aviso Indenizado e Com Ferias Vencida
		if (!txtMotivoRescisaoAviso.equals("indenizado") && tbFeriasVencidas){

			vlferiasVencidas.setText(df.format(SalarioFeriasVencidas));
			umtercodeFeriasVencidas.setText(df.format(SalarioFeriasUmTercoVencidas));

			// Unlike reasons 1 and 4, this overdue panel puts the (n/12) label before the
			// proportional amount.
			feriasProporcionais.setText(LabelFerias + df.format(SalarioFerias));
			umtercodeFerias.setText(df.format((SalarioFeriasUmTerco)));

			totalDeFerias.setText(df.format((SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas)));
			inssSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasInssVencidas));
			irSobreFerias.setText(df.format(SalarioFeriasIrrf));

			if (cbPensaoFolha) {
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao));
				vlPensaoFerias.setText(df.format(ValorPensao));
				lyPensaoFerias.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias.setVisibility(View.GONE);
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasInssVencidas + SalarioFeriasIrrf));
			}
			
		}

		// Total da pensao calculada nas etapas anteriores
		if (cbPensaoFolha) {
			lyPensao2.setVisibility(View.VISIBLE);
			if (TotalDePensao <= 999.99) {
				valorpensao2.setText(df.format(TotalDePensao).replace(".", ","));
			} else {
				String temp = dfUs.format(TotalDePensao).replace(",", ";");
				valorpensao2.setText(temp.replace(".", ",").replace(";", "."));
			}
		} else {
			lyPensao2.setVisibility(View.GONE);
			ValorPensao = 0.00;
		}

		// **************************
		// MULTA FORA DO PRAZO Art477
		// **************************
		if (!cbResNoPrazo) {
			lyMultaForaDoPraso.setVisibility(View.VISIBLE);
			if (SalarioBaseInformado <= 999.99) {
				valorcredito477multa.setText(df.format(SalarioBaseInformado).replace(".", ","));
			} else {
				String temp = dfUs.format(SalarioBaseInformado).replace(",", ";");
				valorcredito477multa.setText(temp.replace(".", ",").replace(";", "."));
			}
			// The same Art. 477 credit as in reason 1: one SalarioBaseInformado.
			ValorLiquido = ValorLiquido + SalarioBaseInformado;
			TotalDeVencimentos = TotalDeVencimentos + SalarioBaseInformado;
		} else {
			lyMultaForaDoPraso.setVisibility(View.GONE);
		}

		// ******************
		// Deducao 13/Ferias ?
		// ******************
		if (cbad13Ferias) {
			lyDescontoAdDec13.setVisibility(View.VISIBLE);
			Double descontoFerias = Double.valueOf(vlad13FeriasValor);
			if (descontoFerias <= 999.99) {
				valordesconto13.setText(df.format(descontoFerias).replace(".", ","));
			} else {
				String temp = dfUs.format(descontoFerias).replace(",", ";");
				valordesconto13.setText(temp.replace(".", ",").replace(";", "."));
			}
			ValorLiquido = ValorLiquido - descontoFerias;
			TotalDeDescontos = TotalDeDescontos + descontoFerias;
		} else {
			lyDescontoAdDec13.setVisibility(View.GONE);
		}

		// ********************
		// Mostrar Resultados 3
		// ********************
		vlSerPago.setText(df.format(ValorLiquido));
		totalDeVencimentos.setText(df.format(TotalDeVencimentos));
		totalDeDesconto.setText(df.format(TotalDeDescontos));
		totalLiquido.setText(df.format(ValorLiquido));
	}

	//Rescisao Tipo 3
	private void funcRescTipo3() {	
		
		// Reason 3 pays only the prorated salary and, when flagged, overdue vacation. The notice
		// and proportional-thirteenth sections are hidden, and the thirteenth and proportional
		// vacation are fixed at zero. No pension, Art. 477 credit or advance deduction applies, so
		// the rows onCreate hid for them stay hidden.
		LinearLayout lyAvisoPrevioLayout = (LinearLayout) findViewById(R.id.layoutAvisoPrevio);
		lyAvisoPrevioLayout.setVisibility(View.GONE);
		LinearLayout lyDecimoTerceiroProporcionalLayout = (LinearLayout) findViewById(R.id.layoutDecimoTerceiroProporcional);
		lyDecimoTerceiroProporcionalLayout.setVisibility(View.GONE);			
		
		/** MES FINAL  MENOR QUE INICIAL */
		if (Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() < Integer.valueOf(vlDataInicial.substring(3, 5)).intValue()) {
			dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer.valueOf(vlDataInicial.substring(3, 5))
					.intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
		} else {
			// Correcao para Bissexto
			if (!gc.isLeapYear(Integer.valueOf(vlDataFinal.substring(6)).intValue()) && vlDataInicial.substring(0,5).equals("29/02")) {
				vlDataInicial = "28/"+vlDataInicial.substring(3);
			}			
			/** MES FINAL  MAIOR OU IGUAL MES INICIAL */
			dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
					.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
		}

		// Calculo do Salário de Contribuicao para INSS/IRSS
		int diaFinal = Integer.valueOf(vlDataFinal.substring(0, 2)).intValue();

		// Salario por dia baseado em 30 dias
		int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (diasNoMes > 30)
			diasNoMes = 30;
		// ---------------------------------------
		// Calculo do Salario de Contribuicao Base
		// ---------------------------------------
		SalarioPorDia = SalarioDeContribuicao / diasNoMes;
		if (diaFinal < diasNoMes)
			SalarioDeContribuicao = (SalarioPorDia * diaFinal);
		
		// ---------------------------------------
		// Acrescentar Horas Extras aos Vencimentos
		// ---------------------------------------
		SalarioDeContribuicao = SalarioDeContribuicao + ValorTotalHoraExtra + ValorAdNoturno;
		
		// --------------------------------------------
		// Ajuste em Salario de Contribuicao devido aos
		// Descontos das Horas faltantes de trabalho
		// --------------------------------------------
		SalarioDeContribuicao = SalarioDeContribuicao - ValorTotalDescontoFalta;
		
		// This reason has no pension branch, so the salary taxes are always computed directly.
		ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
		SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;		
		ValorIrrf = Impostos.calculaIrrf(SalarioDeContribuicao, 0.0, ValorInss, 0.0);

		// Mostrar Resultados 1
		vlSalarioContribuicao.setText(" (" + diaFinal + "/" + diasNoMes + ") " + df.format(SalarioDeContribuicao) + " [INSS:"
				+ df.format(ValorInss) + "]");
		totalSalario.setText(df.format(SalarioDeContribuicao));
		inssSobreSalarios.setText(df.format(ValorInss));
		irSobreSalarios.setText(df.format(ValorIrrf));
		totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + VtDescontoDoSalario));

		// 13 Salario
		// **********
		Salario13 = 0.00;
		// With everything here zero, the thirteenth total rows show zeros and the sums below
		// reduce to the salary terms.
		Label13 = "";
		Salario13Inss = 0.00;
		Salario13Irrf = 0.00;

		totalDecimoTerceiro.setText(df.format(Salario13));
		inssSobreDecimoTerceiro.setText(df.format(Salario13Inss));
		irSobreDecimoTerceiro.setText(df.format(Salario13Irrf));
		totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss));

		// feriasProporcionais
		// ******************
		SalarioFerias = 0.00;
		LabelFerias = "";

		SalarioFeriasUmTerco = 0.00;
		SalarioFeriasInss = 0.00;
		SalarioFeriasUmTercoInss = 0.00;

		TotalDeVencimentos = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco;
		TotalDeDescontos = ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss;
		// ValorLiquido reduces to the salary less its INSS, IRRF and transport voucher, since the
		// thirteenth and vacation terms are zero.
		ValorLiquido = SalarioDeContribuicao + Salario13 + SalarioFerias + SalarioFeriasUmTerco
				- (ValorInss + ValorIrrf + Salario13Inss + Salario13Irrf + SalarioFeriasInss + SalarioFeriasUmTercoInss) - VtDescontoDoSalario ;
		TotalDeDescontos = TotalDeDescontos + VtDescontoDoSalario ;
		
		// Ferias Vencida
		// **************
		if (tbFeriasVencidas) {
			((LinearLayout) findViewById(R.id.layout_ferias_vencidas)).setVisibility(View.VISIBLE);

			((LinearLayout) findViewById(R.id.lyFeriasProporcionais)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.lyFeriasProporcionaisUmTerco)).setVisibility(View.GONE);
			// Preparar para resultado
			SalarioFeriasVencidas = SalarioBaseInformado;
			// Overdue vacation works as in the other reasons, with INSS and IRRF on vacation plus
			// its third. The panel's proportional rows are hidden because their amounts are zero.
			SalarioFeriasUmTercoVencidas = SalarioFeriasVencidas / 3;
			// Calculo das Ferias Vencidas/INSS e IRSS
			SalarioFeriasInssVencidas = Impostos.calculaInss(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
			SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas, 0.0, SalarioFeriasInssVencidas,
					0.0);
			
			// Recalcular ValorLiquido
			ValorLiquido = ValorLiquido
					+ ((SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas) - (SalarioFeriasInssVencidas + SalarioFeriasIrrf));
			TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
			TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf);

			vlferiasVencidas.setText(df.format(SalarioFeriasVencidas));
			umtercodeFeriasVencidas.setText(df.format(SalarioFeriasUmTercoVencidas));
			totalDeFerias.setText(df.format((SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas)));
			inssSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas));
			irSobreFerias.setText(df.format(SalarioFeriasIrrf));
			totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas
					+ SalarioFeriasIrrf));
			
		} else {

			((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais)).setVisibility(View.VISIBLE);

			((LinearLayout) findViewById(R.id.lyFeriasProporcionais_ly2)).setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.lyFeriasProporcionaisUmTerco_ly2)).setVisibility(View.GONE);

			// Without overdue vacation the proportional panel is shown with its amount and third
			// rows hidden, which leaves only zero totals.
			SalarioFeriasIrrf = 0.00;

			totalDeFerias_ly2.setText(df.format((SalarioFerias + SalarioFeriasUmTerco)));
			inssSobreFerias_ly2.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss));
			irSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf));
			totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + SalarioFeriasUmTercoInss));

		}

		// ********************
		// Mostrar Resultados 3
		// ********************
		vlSerPago.setText(df.format(ValorLiquido));
		totalDeVencimentos.setText(df.format(TotalDeVencimentos));		
		totalDeDesconto.setText(df.format(TotalDeDescontos));
		totalLiquido.setText(df.format(ValorLiquido));
		
	}

	/**
	 * Reason 4 combines the anniversary-based vacation of reasons 5 and 6 with the pension
	 * handling and final adjustments of reason 1. An "indenizado" notice is subtracted as
	 * SalarioIndelizacao, the Art. 477 credit is added when not on time, and the advance is
	 * subtracted. Its thirteenth counts calendar months of the termination year and adds an
	 * indemnified twelfth to the totals when the notice is "indenizado".
	 */
	private void funcRescTipo4() {
		/** MES FINAL  MENOR QUE INICIAL */
		if (Integer.valueOf(vlDataFinal.substring(3, 5)).intValue() < Integer.valueOf(vlDataInicial.substring(3, 5)).intValue())
		{
			dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer.valueOf(vlDataInicial.substring(3, 5))
					.intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
		} else {
			// Correcao para Bissexto
			if (!gc.isLeapYear(Integer.valueOf(vlDataFinal.substring(6)).intValue()) && vlDataInicial.substring(0,5).equals("29/02")) {
				vlDataInicial = "28/"+vlDataInicial.substring(3);
			}
			
			/** MES FINAL  MAIOR OU IGUAL MES INICIAL */
			dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
					.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
		}
				
		/** Calculando dias para Exibicao na Tela de Ferias */
		dataInicioFeriasTempo1 = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue(), Integer
				.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
		
		/** Fazendo a conta no intervalo de tempo: inicio e fim contrato */
		Days dias = Days.daysBetween(dataInicioFeriasTempo1, dataFim);
		// A negative count means the anniversary in the termination year is still ahead, and the
		// period then starts on the anniversary one year earlier.
		int diasIntervaloDeContrato = dias.getDays();
		Log.w(TAG, "Dias da Conta das Ferias: " + diasIntervaloDeContrato);
		
		/** Condicao para Definir a data de Apuracao do Recalculo */
		if (diasIntervaloDeContrato < 0) {
			// nao foi fechado o ano de contrato
			dataInicioFerias = new LocalDate(Integer.valueOf(vlDataFinal.substring(6)).intValue() - 1, Integer
					.valueOf(vlDataInicial.substring(3, 5)).intValue(), Integer.valueOf(vlDataInicial.substring(0, 2)).intValue());
		}
		
		// Example: admission 10/02/2020 with termination 05/06/2024 starts on 10/02/2024. That
		// gives 3 full months, 4 with the +1, shown as 3/12 because the 5th is not after the 15th.
		Months mesesFeriasVencidas = Months.monthsBetween(dataInicioFerias, dataAtual);
		int mesesFerias = mesesFeriasVencidas.getMonths() + 1;
		// ------------------------------------------
		// Acerto para que Ferias nao Passem de 12/12
		// ------------------------------------------
		if (mesesFerias > 12)
			mesesFerias = 12;

		// Calculo do Salário de Contribuicao para INSS/IRSS
		int diaFinal = Integer.valueOf(vlDataFinal.substring(0, 2)).intValue();

		// Salario por dia baseado em 30 dias
		int diasNoMes = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		if (diasNoMes > 30)
			diasNoMes = 30;
		// ------------------------------------------
		// Calculo do Salario de Contribuicao Base !!
		// ------------------------------------------
		SalarioPorDia = SalarioDeContribuicao / diasNoMes;
		// ****** Verificando se ainda esta Trabalhando no Mes de Rescisao
		if (diaFinal < diasNoMes) {
			SalarioDeContribuicao = (SalarioPorDia * diaFinal);
		}
		// ---------------------------------------
		// Acrescentar Horas Extras aos Vencimentos
		// ---------------------------------------
		SalarioDeContribuicao = SalarioDeContribuicao + ValorTotalHoraExtra + ValorAdNoturno;
		
		// --------------------------------------------
		// Ajuste em Salario de Contribuicao devido aos
		// Descontos das Horas faltantes de trabalho
		// --------------------------------------------
		SalarioDeContribuicao = SalarioDeContribuicao - ValorTotalDescontoFalta;

		// Variaveis temporarias
		TotalDeVencimentos = 0.00;
		TotalDeDescontos = 0.00;
		TotalDePensao = 0.00;
		ValorLiquido = 0.00;

		Salario13Indenizado = 0.00;
		
		// Verificando se a pensao ja estava previamente definida        
		if (cbPensaoFolha) {
				// Taxes are computed in only one branch: from RetornaPensao with pension, or
				// directly without it.
				item = Impostos.RetornaPensao(SalarioDeContribuicao, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				ValorInss = item.getInss();
				SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
				ValorIrrf = item.getIr();

				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + SalarioDeContribuicao;
				TotalDeDescontos = TotalDeDescontos + (ValorInss + ValorIrrf + ValorPensao);
				ValorLiquido = ValorLiquido + (SalarioDeContribuicao - (ValorInss + ValorIrrf + ValorPensao));
		} else {
			ValorInss = Impostos.calculaInss(SalarioDeContribuicao);
			SalarioBaseIrpf = SalarioDeContribuicao - ValorInss;
			ValorIrrf = Impostos.calculaIrrf(SalarioDeContribuicao, 0.0, ValorInss, 0.0);

			TotalDeVencimentos = TotalDeVencimentos + SalarioDeContribuicao;
			TotalDeDescontos = TotalDeDescontos + (ValorInss + ValorIrrf);
			ValorLiquido = ValorLiquido + (SalarioDeContribuicao - (ValorInss + ValorIrrf));
		}

		ValorLiquido = ValorLiquido - VtDescontoDoSalario;
		TotalDeDescontos = TotalDeDescontos + VtDescontoDoSalario ;

		// Mostrar Resultados 1
		vlSalarioContribuicao.setText(" (" + diaFinal + "/" + diasNoMes + ") " + df.format(SalarioDeContribuicao) + " [INSS:"
				+ df.format(ValorInss) + "]");
		totalSalario.setText(df.format(SalarioDeContribuicao));
		inssSobreSalarios.setText(df.format(ValorInss));
		irSobreSalarios.setText(df.format(ValorIrrf));

		if (cbPensaoFolha) {
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + ValorPensao + VtDescontoDoSalario));
			vlPensaoSalario.setText(df.format(ValorPensao));
			lyPensaoSalarios.setVisibility(View.VISIBLE);
		} else {
			lyPensaoSalarios.setVisibility(View.GONE);
			totalDeDescontos.setText(df.format(ValorInss + ValorIrrf + VtDescontoDoSalario));
		}
		// ***********
		// 13 Salario
		// ***********
		int mesesParaDecimo = Integer.valueOf(vlDataFinal.substring(3, 5)).intValue();

		// The count is the termination month itself: 20/06 gives 6/12 and 10/06 gives 5/12.
		// January gives 0/12 by the 15th and 1/12 after.
		if (mesesParaDecimo > 1) {
			if (diaFinal > 15) {
				Salario13 = SalarioBaseInformado / 12 * (mesesParaDecimo);
				Label13 = " (" + (mesesParaDecimo) + "/12) ";

			} else {
				Salario13 = SalarioBaseInformado / 12 * (mesesParaDecimo - 1);
				Label13 = " (" + (mesesParaDecimo - 1) + "/12) ";

			}

			Salario13Inss = Impostos.calculaInss(Salario13);
			// 13 Indenizado
			if (txtMotivoRescisaoAviso.equals("indenizado")) {
				// The indemnified twelfth of a 3000.00 base is 250.00. It counts in the totals and
				// in the pension base, and stays at 0.00 in the zero branch.
				Salario13Indenizado = ((SalarioBaseInformado / 12) * (1));
				Salario13IndenizadoInss = 0.00;
			} else {
				Salario13Indenizado = 0.00;
			}
			Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);

		} else if (diaFinal <= 15) {
			Salario13 = 0.00;
			Salario13Inss = 0.00;
			Salario13Irrf = 0.00;
			Label13 = " (0/12) ";
		} else {
			Salario13 = SalarioBaseInformado / 12 * (mesesParaDecimo);
			Label13 = " (" + (mesesParaDecimo) + "/12) ";

			Salario13Inss = Impostos.calculaInss(Salario13);
			// 13 Indenizado
			if (txtMotivoRescisaoAviso.equals("indenizado")) {
				Salario13Indenizado = ((SalarioBaseInformado / 12) * (1));
				Salario13IndenizadoInss = 0.00;
			} else {
				Salario13Indenizado = 0.00;
			}
			Salario13Irrf = Impostos.calculaIrrf(Salario13, 0.0, Salario13Inss, 0.0);
		}

		// Se tiver pensao
		if (cbPensaoFolha) {
				item = Impostos.RetornaPensao(Salario13 + Salario13Indenizado, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				Salario13Inss = item.getInss();
				Salario13Irrf = item.getIr();

				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + (Salario13 + Salario13Indenizado);
				TotalDeDescontos = TotalDeDescontos + (Salario13Inss + Salario13Irrf + ValorPensao);
				ValorLiquido = ValorLiquido + ((Salario13 + Salario13Indenizado) - (Salario13Inss + Salario13Irrf + ValorPensao));

		} else {
			TotalDeVencimentos = TotalDeVencimentos + (Salario13 + Salario13Indenizado);
			TotalDeDescontos = TotalDeDescontos + (Salario13Inss + Salario13Irrf);
			ValorLiquido = ValorLiquido + ((Salario13 + Salario13Indenizado) - (Salario13Inss + Salario13Irrf));
		}

		// Mostrar Resultados 2
		decimoTerceiro.setText(Label13 + df.format(Salario13));
		// The total row shows only Salario13, while TotalDeVencimentos and ValorLiquido include
		// the indemnified twelfth.
		totalDecimoTerceiro.setText(df.format(Salario13));
		inssSobreDecimoTerceiro.setText(df.format(Salario13Inss));
		irSobreDecimoTerceiro.setText(df.format(Salario13Irrf));

		// Se tiver pensao
		if (cbPensaoFolha) {
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss + ValorPensao));
			vlPensaoDecimoTerceiro.setText(df.format(ValorPensao));
			lyPensaoDecimoTerceiro.setVisibility(View.VISIBLE);
		} else {
			lyPensaoDecimoTerceiro.setVisibility(View.GONE);
			totalDeDescontosSobreDecimoTerceiro.setText(df.format(Salario13Irrf + Salario13Inss));
		}

		// feriasProporcionais
		if (diaFinal > 15) {
			SalarioFerias = SalarioBaseInformado / 12 * (mesesFerias);
			LabelFerias = " (" + (mesesFerias) + "/12) ";

		} else {
			SalarioFerias = SalarioBaseInformado / 12 * (mesesFerias - 1);
			LabelFerias = " (" + (mesesFerias - 1) + "/12) ";

		}

		SalarioFeriasUmTerco = SalarioFerias / 3;
		SalarioFeriasInss = 0.00;
		SalarioFeriasUmTercoInss = 0.00;
		// Se tiver pensao
		if (cbPensaoFolha) {
				item = Impostos.RetornaPensao(SalarioFerias + SalarioFeriasUmTerco, PercentualPensao, NumDependentes);
				ValorPensao = item.getPensao();
				TotalDePensao = TotalDePensao + ValorPensao;
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFerias + SalarioFeriasUmTerco);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInss + SalarioFeriasUmTercoInss + ValorPensao);
				ValorLiquido = ValorLiquido
						+ ((SalarioFerias + SalarioFeriasUmTerco) - (SalarioFeriasInss + SalarioFeriasUmTercoInss + ValorPensao));
		} else {
			TotalDeVencimentos = TotalDeVencimentos + (SalarioFerias + SalarioFeriasUmTerco);
			TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInss + SalarioFeriasUmTercoInss);
			ValorLiquido = ValorLiquido + ((SalarioFerias + SalarioFeriasUmTerco) - (SalarioFeriasInss + SalarioFeriasUmTercoInss));
		}

		if (tbFeriasVencidas) {
			((LinearLayout) findViewById(R.id.layout_ferias_vencidas)).setVisibility(View.VISIBLE);
			// Preparar para resultado
			SalarioFeriasVencidas = SalarioBaseInformado;
			SalarioFeriasUmTercoVencidas = SalarioFeriasVencidas / 3;
			// Calculo das Ferias Vencidas/INSS e IRSS

			// Se tiver pensao
			if (cbPensaoFolha) {
					item = Impostos.RetornaPensao(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas, PercentualPensao, NumDependentes);
						ValorPensao = item.getPensao();
						SalarioFeriasInssVencidas = item.getInss();
						SalarioFeriasIrrf = item.getIr();

						TotalDePensao = TotalDePensao + ValorPensao;
						// Recalcular ValorLiquido
						ValorLiquido = ValorLiquido
								+ ((SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas) - (SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao));
						TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
						TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf + ValorPensao);
			} else {
				SalarioFeriasInssVencidas = Impostos.calculaInss(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				SalarioFeriasIrrf = Impostos.calculaIrrf(SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas, 0.0, SalarioFeriasInssVencidas,
						0.0);
				ValorLiquido = ValorLiquido
						+ ((SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas) - (SalarioFeriasInssVencidas + SalarioFeriasIrrf));
				TotalDeVencimentos = TotalDeVencimentos + (SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas);
				TotalDeDescontos = TotalDeDescontos + (SalarioFeriasInssVencidas + SalarioFeriasIrrf);
			}

			vlferiasVencidas.setText(df.format(SalarioFeriasVencidas));
			umtercodeFeriasVencidas.setText(df.format(SalarioFeriasUmTercoVencidas));
			feriasProporcionais.setText(df.format(SalarioFerias));
			umtercodeFerias.setText(df.format(SalarioFeriasUmTerco));
			totalDeFerias.setText(df.format(SalarioFerias + SalarioFeriasUmTerco + SalarioFeriasVencidas + SalarioFeriasUmTercoVencidas));
			inssSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas));
			irSobreFerias.setText(df.format(SalarioFeriasIrrf));

			if (cbPensaoFolha) {
				totalDeDescontosSobreFerias.setText(df.format(SalarioFeriasInss + SalarioFeriasInssVencidas + SalarioFeriasIrrf
						+ ValorPensao));
				vlPensaoFerias.setText(df.format(ValorPensao));
				lyPensaoFerias.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias.setVisibility(View.GONE);
				totalDeDescontosSobreFerias
						.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss + SalarioFeriasInssVencidas + SalarioFeriasIrrf));
			}

		} else {

			// **********************
			// Ferias Proporcionais
			// **********************
			((LinearLayout) findViewById(R.id.Layout_ferias_proporcionais)).setVisibility(View.VISIBLE);

			SalarioFeriasIrrf = 0.00;

			feriasProporcionais_ly2.setText(LabelFerias + df.format(SalarioFerias));
			umtercodeFerias_ly2.setText(df.format(SalarioFeriasUmTerco));
			totalDeFerias_ly2.setText(df.format(SalarioFerias + SalarioFeriasUmTerco));
			inssSobreFerias_ly2.setText(df.format(SalarioFeriasInss + SalarioFeriasUmTercoInss));
			irSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf));

			if (cbPensaoFolha) {
				// ValorPensao here is the pension on proportional vacation plus its third.
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + ValorPensao));
				vlPensaoFerias_ly2.setText(df.format(ValorPensao));
				lyPensaoFerias_ly2.setVisibility(View.VISIBLE);
			} else {
				lyPensaoFerias_ly2.setVisibility(View.GONE);
				totalDeDescontosSobreFerias_ly2.setText(df.format(SalarioFeriasIrrf + SalarioFeriasInss + SalarioFeriasUmTercoInss));
			}
			
		}

		// *************************
		// Aviso Prévio Indenizado ?
		// *************************
		if (txtMotivoRescisaoAviso.equals("indenizado")) {
			((LinearLayout) findViewById(R.id.layout_outros_descontos)).setVisibility(View.VISIBLE);

			// Recalculo do Saldo Liquido dos Vencimentos
			ValorLiquido = ValorLiquido - SalarioIndelizacao;
			// As in reason 1, the indemnified notice is taken from the net as SalarioIndelizacao.
			TotalDeDescontos = TotalDeDescontos + SalarioIndelizacao;
			vlAvisoIndenizado.setText(df.format(SalarioIndelizacao));
			ttOutrosDescontos.setText(df.format(SalarioIndelizacao));
		}

		// Total da pensao calculada nas etapas anteriores
		if (cbPensaoFolha) {
			lyPensao2.setVisibility(View.VISIBLE);
			if (TotalDePensao <= 999.99) {
				valorpensao2.setText(df.format(TotalDePensao).replace(".", ","));
			}else{
				String temp = dfUs.format(TotalDePensao).replace(",", ";");
				valorpensao2.setText(temp.replace(".", ",").replace(";", "."));
			}
		} else {
			lyPensao2.setVisibility(View.GONE);
			ValorPensao = 0.00;
		}

		// **************************
		// MULTA FORA DO PRAZO Art477
		// **************************
		if (!cbResNoPrazo) {
			
			lyMultaForaDoPraso.setVisibility(View.VISIBLE);
			
			if (SalarioBaseInformado <= 999.99) {
				valorcredito477multa.setText(df.format(SalarioBaseInformado).replace(".", ","));
			}else{
				String temp = dfUs.format(SalarioBaseInformado).replace(",", ";");
				valorcredito477multa.setText(temp.replace(".", ",").replace(";", "."));
			}

			// The same Art. 477 credit as in reasons 1 and 2.
			ValorLiquido = ValorLiquido + SalarioBaseInformado;
			TotalDeVencimentos = TotalDeVencimentos + SalarioBaseInformado;
		} else {
			lyMultaForaDoPraso.setVisibility(View.GONE);
		}

		// ******************
		// Deducao 13/Ferias ?
		// ******************
		if (cbad13Ferias) {
			
			lyDescontoAdDec13.setVisibility(View.VISIBLE);
			
			Double descontoFerias = Double.valueOf(vlad13FeriasValor);
			if (descontoFerias <= 999.99) {
				valordesconto13.setText(df.format(descontoFerias).replace(".", ","));
			}else{
				String temp = dfUs.format(descontoFerias).replace(",", ";");
				valordesconto13.setText(temp.replace(".", ",").replace(";", "."));
			}

			ValorLiquido = ValorLiquido - descontoFerias;
			TotalDeDescontos = TotalDeDescontos + descontoFerias;
		} else {
			lyDescontoAdDec13.setVisibility(View.GONE);
		}
	
		// ********************
		// Mostrar Resultados 3
		// ********************
		vlSerPago.setText(df.format(ValorLiquido));
		totalDeVencimentos.setText(df.format(TotalDeVencimentos));
		totalDeDesconto.setText(df.format(TotalDeDescontos));
		totalLiquido.setText(df.format(ValorLiquido));
	}

}
