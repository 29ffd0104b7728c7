-- Stands in for the content server's data.sqlite: SQL that server.ContentServer runs to build it (tables data, solution, syllabus).
CREATE TABLE data (id TEXT PRIMARY KEY, medium TEXT, class TEXT, subject TEXT, bookname TEXT, chepter TEXT, url TEXT, fav TEXT DEFAULT '0');
CREATE TABLE solution (id TEXT PRIMARY KEY, medium TEXT, class TEXT, subject TEXT, chepter TEXT, url TEXT, fav TEXT DEFAULT '0');
CREATE TABLE syllabus (id TEXT PRIMARY KEY, medium TEXT, class TEXT, subject TEXT, url TEXT, fav TEXT DEFAULT '0');
CREATE TEMP TABLE media (medium TEXT, tab TEXT);
INSERT INTO media VALUES
('English Medium','data'),('Hindi Medium','data'),('NCERT Solutions','data'),('CBSE Lab Manual','data'),
('Xamidea Solutions','data'),('Oswaal Solutions','data'),('NIOS','data'),('Punjab Board Books Solution','data'),
('Urdu Medium','solution'),('English Medium 2021','solution'),('Hindi Medium 2021','solution'),('Urdu Medium 2021','solution'),
('NCERT Notes','solution'),('NCERT Exemplar Books','solution'),('NCERT Exemplar Solution','solution'),
('CBSE Papers','solution'),('CBSE Revision Notes','solution'),('CBSE Vocational Book','solution'),('CBSE New Revision Notes','solution'),
('CBSE Value Based Questions','solution'),('CBSE HOTS Question','solution'),('CBSE Marks Wise Question','solution'),('CBSE Toppers Answer Sheets','solution'),
('RD Sharma','solution'),('HC Verma','solution'),('RS Aggarawal','solution'),('Ts Grewal Solution','solution'),('Dk Goel Solutions','solution'),
('Tr Jain Solution','solution'),('Sandeep Garg','solution'),('Micheal Vaz Solution','solution'),('S.S Krotov Solution','solution'),
('KC Sinha Solution','solution'),('Selina Solutions','solution'),('Frank Solution','solution'),('ML Aggarwal Solution','solution'),
('Lakhmir Singh Manjit Kaur Solutions','solution'),('Evergreen Science','solution'),('All In One','solution'),('Dc Pandey','solution'),
('Together With Solution','solution'),('S Chand','solution'),
('ICSE Sample Paper','solution'),('ICSE Revision Notes','solution'),('Jayanti Sengupta, Oxford','solution'),('Allied Publishers Solution','solution'),
('Goyal Brothers','solution'),('Dorothy M. Noronhe','solution'),('Focus On History','solution'),('GeoGraphy Voyage','solution'),
('HIndi Solution','solution'),('Treasure Trove Solution','solution'),
('NEET','solution'),('NEET Paper','solution'),('JEE','solution'),('JEE Papers','solution'),
('HBSE Hindi Medium','solution'),('HBSE English Medium','solution'),('HBSE Hindi Medium previous year paper','solution'),
('Kerala Board English Medium Books','solution'),('Kerala Board Kannada Medium Books','solution'),('Kerala Board Tamil Medium Books','solution'),
('Maharashtra Marathi Medium Books','solution'),('Maharashtra English Medium Books','solution'),('Maharashtra Hindi Medium Books','solution'),
('Maharashtra Urdu Medium Books','solution'),('Maharashtra Board Solution','solution'),('Maharashtra Board Revision Notes','solution'),
('Maharashtra Board Revision Notes English Medium','solution'),('Maharashtra Board Revision Notes Marathi Medium','solution'),
('Karnataka Board English Medium Books','solution'),('Karnataka Board Kannada Medium Books','solution'),
('Karnataka Board Tamil Medium Books','solution'),('Karnataka Board Telugu Medium Books','solution'),
('MP Hindi Medium Books','solution'),('Odisha New Text Book','solution'),('Odisha Text Book','solution'),
('AP Board Telugu Medium Books','solution'),('AP Board English Medium Books','solution'),('AP Board Solution','solution'),
('RBSE Hindi Medium Books','solution'),('RBSE Textbook Solutions','solution'),
('Telangana English Medium Books','solution'),('Telangana Hindi Medium Books','solution'),('Telangana Telugu Medium Books','solution'),
('Telangana Urdu Medium Books','solution'),
('BSEB English Medium','solution'),('BSEB Hindi Medium','solution'),('BSEB Urdu Medium','solution'),
('Chhattisgarh Board English Medium Books','solution'),('Chhattisgarh Board hindi Medium Books','solution'),
('Gujarati Medium','solution'),('GSEB English Medium','solution'),
('Punjab Punjabi Medium Books','solution'),('Punjab English Medium Books','solution'),('Punjab Hindi Medium Books','solution'),
('Punjab Syllabus','solution'),('Punjab Hindi Books Syllabus','solution'),
('Tamilnadu English Medium Books','solution'),('Tamilnadu Tamil Medium Books','solution'),('Tamilnadu Kannada Medium Books','solution'),
('Tamilnadu Malayalam Medium Books','solution'),('Tamilnadu Telugu Medium Books','solution'),('Tamilnadu Urdu Medium Books','solution'),
('Up NCERT Books','solution'),('UP Previous Year Paper','solution'),('WBBSE Text Book','solution'),('WBBSE Previous year paper','solution'),
('NIOS','solution'),
('CBSE Syllabus','syllabus'),('ICSE Syllabus','syllabus'),
('I.E.Irodov Solutions','syllabus'),('OP Tondon Solutions','syllabus'),('Pradeep''s KL Gogla Solution','syllabus'),
('Cengage G Tewani Solution','syllabus'),('Errorless Solution','syllabus'),('Hall & Knight Solution','syllabus'),('IA Maron Solution','syllabus'),
('Amit Agarwal Solution','syllabus'),('LA Sena Solution','syllabus'),('MS Chauhan Solution','syllabus'),('Narendra Awasthi Solution','syllabus'),
('P Bahadur Solution','syllabus'),('SB Mathur Solution','syllabus'),('SL Loney Solution','syllabus'),('Thomas & Finney Solution','syllabus'),
('HBSE Hindi Medium Model paper','syllabus'),('HBSE Hindi Medium syllabus','syllabus'),
('Kerala Board Malayalam Medium Books','syllabus'),('Kerala Syllabus','syllabus'),('Kerala Model Paper','syllabus'),
('Maharashtra Syllabus','syllabus'),('Maharashtra Model Paper','syllabus'),('Karnataka Syllabus','syllabus'),('Karnataka Model Paper','syllabus'),
('MP Syllabus','syllabus'),('MP Model Paper','syllabus'),('Odisha Syllabus','syllabus'),('Odisha Model Papers','syllabus'),
('Andhra Pradesh Syllabus','syllabus'),('Rajasthan Syllabus','syllabus'),('Rajasthan Model Paper','syllabus'),
('Telangana Syllabus','syllabus'),('Telangana Model Paper','syllabus'),('Bihar Syllabus','syllabus'),('Bihar Model Paper','syllabus'),
('Chhattisgarh Syllabus','syllabus'),('Chhattisgarh Model Paper','syllabus'),('Gujarat Model Paper','syllabus'),('Gujarat Syllabus','syllabus'),
('Tamilnadu Syllabus','syllabus'),('Tamilnadu Model Paper','syllabus'),('UP Syllabus','syllabus'),('UP Model Paper','syllabus'),
('WBBSE syllabus','syllabus'),('NIOS','syllabus'),('Punjab Syllabus','syllabus');
CREATE TEMP TABLE grade (n INTEGER, name TEXT);
INSERT INTO grade VALUES (1,'Class 10'),(2,'Class 11'),(3,'Class 12');
CREATE TEMP TABLE course (grp INTEGER, name TEXT);
INSERT INTO course VALUES (0,'Mathematics'),(0,'Science'),(1,'English'),(1,'Social Science'),(2,'Physics'),(2,'Chemistry');
CREATE TEMP TABLE topic (subject TEXT, n INTEGER, name TEXT);
INSERT INTO topic VALUES
('Mathematics',1,'Real Numbers'),('Mathematics',2,'Polynomials'),('Mathematics',3,'Linear Equations'),
('Science',1,'Chemical Reactions'),('Science',2,'Life Processes'),('Science',3,'Light Reflection'),
('English',1,'A Letter to God'),('English',2,'Two Stories about Flying'),('English',3,'Glimpses of India'),
('Social Science',1,'Resources and Development'),('Social Science',2,'Power Sharing'),('Social Science',3,'Money and Credit'),
('Physics',1,'Electric Charges and Fields'),('Physics',2,'Current Electricity'),('Physics',3,'Ray Optics'),
('Chemistry',1,'Solutions'),('Chemistry',2,'Electrochemistry'),('Chemistry',3,'Chemical Kinetics'),
('Algorithms',1,'Asymptotic Analysis'),('Algorithms',2,'Sorting'),('Algorithms',3,'Graph Algorithms'),
('Operating Systems',1,'Processes'),('Operating Systems',2,'Memory Management'),('Operating Systems',3,'File Systems'),
('Thermodynamics',1,'Laws of Thermodynamics'),('Thermodynamics',2,'Entropy'),('Thermodynamics',3,'Power Cycles'),
('Strength of Materials',1,'Stress and Strain'),('Strength of Materials',2,'Bending'),('Strength of Materials',3,'Torsion'),
('Electrical Machines',1,'Transformers'),('Electrical Machines',2,'DC Machines'),('Electrical Machines',3,'Induction Motors'),
('Power Systems',1,'Transmission Lines'),('Power Systems',2,'Load Flow'),('Power Systems',3,'Fault Analysis'),
('Signals and Systems',1,'LTI Systems'),('Signals and Systems',2,'Fourier Transform'),('Signals and Systems',3,'Z Transform'),
('Analog Circuits',1,'Diodes'),('Analog Circuits',2,'Amplifiers'),('Analog Circuits',3,'Op Amps'),
('Structural Analysis',1,'Trusses'),('Structural Analysis',2,'Influence Lines'),('Structural Analysis',3,'Moment Distribution'),
('Geotechnical Engineering',1,'Soil Classification'),('Geotechnical Engineering',2,'Consolidation'),('Geotechnical Engineering',3,'Shear Strength');
CREATE TEMP TABLE gate (medium TEXT, subject TEXT);
INSERT INTO gate VALUES ('Gate CSE','Algorithms'),('Gate CSE','Operating Systems'),('Gate ME','Thermodynamics'),('Gate ME','Strength of Materials'),
('Gate EE','Electrical Machines'),('Gate EE','Power Systems'),('Gate ECE','Signals and Systems'),('Gate ECE','Analog Circuits'),
('Gate CE','Structural Analysis'),('Gate CE','Geotechnical Engineering');
CREATE TEMP TABLE gate_topic (medium TEXT, class TEXT);
INSERT INTO gate_topic VALUES
('Gate CSE','Quantitative Aptitude'),('Gate CSE','Reasoning'),('Gate CSE','Verbal Ability'),('Gate CSE','Engineering Mathematics'),
('Gate CSE','Previous Year Paper'),('Gate CSE','Mock Test'),('Gate CSE','Short Notes'),
('Gate EE','Quantitative Aptitude'),('Gate EE','Reasoning'),('Gate EE','Verbal Ability'),('Gate EE','Engineering mathematics'),
('Gate EE','Previous Year Paper'),('Gate EE','Mock Test'),('Gate EE','Short Notes'),
('Gate CE','Quantitative Aptitude'),('Gate CE','Reasoning'),('Gate CE','Verbal Ability'),('Gate CE','Engineering Mathematics'),
('Gate CE','Previous Year Paper'),('Gate CE','Mock Test'),('Gate CE','Short Notes'),
('Gate ME','Quantitative Aptitude'),('Gate ME','Reasoning'),('Gate ME','Verbal Ability'),('Gate ME','Engineering Mathematics'),
('Gate ME','Previous Year Paper'),('Gate ME','Mock Test'),
('Gate ECE','Quantitative Aptitude'),('Gate ECE','Reasoning'),('Gate ECE','Verbal ability'),('Gate ECE','Engineering mathematics'),
('Gate ECE','Previous Year Paper'),('Gate ECE','Mock Test'),('Gate ECE','Short notes');
CREATE TEMP TABLE four (medium TEXT, class TEXT, subject TEXT, bookname TEXT, chepter TEXT);
INSERT INTO four SELECT m.medium, g.name, c.name, c.name || ' Part ' || b.n, 'Chapter ' || t.n || ' ' || t.name
FROM media m JOIN grade g ON g.n <= 2 + m.rowid % 2 JOIN course c ON c.grp = m.rowid % 3
JOIN (SELECT 1 AS n UNION ALL SELECT 2) b JOIN topic t ON t.subject = c.name AND t.n <= 2 + (m.rowid + g.n + b.n) % 2
WHERE m.tab = 'data' ORDER BY m.rowid, g.n, c.name, b.n, t.n;
INSERT INTO four SELECT x.medium, 'Handwritten Notes', x.subject, x.subject || ' Notes Set ' || b.n, 'Chapter ' || t.n || ' ' || t.name
FROM gate x JOIN (SELECT 1 AS n UNION ALL SELECT 2) b JOIN topic t ON t.subject = x.subject AND t.n <= 1 + b.n
ORDER BY x.rowid, b.n, t.n;
INSERT INTO data SELECT 'd' || n, medium, class, subject, bookname, chepter, 'http://downloads.example/pdf/d' || n || '.pdf', '0'
FROM (SELECT row_number() OVER (ORDER BY rowid) AS n, * FROM four);
CREATE TEMP TABLE three (medium TEXT, class TEXT, subject TEXT, chepter TEXT);
INSERT INTO three SELECT m.medium, g.name, c.name, 'Chapter ' || t.n || ' ' || t.name
FROM media m JOIN grade g ON g.n <= 2 + m.rowid % 2 JOIN course c ON c.grp = m.rowid % 3
JOIN topic t ON t.subject = c.name AND t.n <= 2 + (m.rowid + g.n) % 2
WHERE m.tab = 'solution' ORDER BY m.rowid, g.n, c.name, t.n;
INSERT INTO three SELECT x.medium, 'Core Subject', x.subject, 'Chapter ' || t.n || ' ' || t.name
FROM gate x JOIN topic t ON t.subject = x.subject ORDER BY x.rowid, t.n;
INSERT INTO solution SELECT 's' || n, medium, class, subject, chepter, 'http://downloads.example/pdf/s' || n || '.pdf', '0'
FROM (SELECT row_number() OVER (ORDER BY rowid) AS n, * FROM three);
CREATE TEMP TABLE two (medium TEXT, class TEXT, subject TEXT);
INSERT INTO two SELECT m.medium, g.name, c.name || ' Syllabus' FROM media m JOIN grade g ON g.n <= 2 + m.rowid % 2
JOIN course c ON c.grp = m.rowid % 3 WHERE m.tab = 'syllabus'
UNION ALL SELECT m.medium, g.name, 'Sample Paper ' || g.name FROM media m JOIN grade g ON g.n <= 2 + m.rowid % 2
WHERE m.tab = 'syllabus' AND (m.rowid + g.n) % 2 = 0 ORDER BY 1, 2, 3;
INSERT INTO two SELECT x.medium, x.class, x.class || ' Set ' || b.n FROM gate_topic x JOIN (SELECT 1 AS n UNION ALL SELECT 2) b
ORDER BY x.rowid, b.n;
INSERT INTO syllabus SELECT 'y' || n, medium, class, subject, 'http://downloads.example/pdf/y' || n || '.pdf', '0'
FROM (SELECT row_number() OVER (ORDER BY rowid) AS n, * FROM two);
