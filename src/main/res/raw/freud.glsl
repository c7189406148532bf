// Grainy monochrome with a cold cast.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  float l = dot(color, vec3(0.299, 0.587, 0.114));
  float n = fract(sin(dot(uv, vec2(12.9898, 78.233))) * 43758.5453) * 0.1;
  color = vec3(l * 0.95, l, l * 1.08) + n - 0.05;
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
